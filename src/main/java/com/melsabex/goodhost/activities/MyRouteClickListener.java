/*
 * Opens MyRouteActivity from the older order screen; its result returns to that activity's
 * onActivityResult under request code 512.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class MyRouteClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    MyRouteClickListener(OrderActivityOld orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyRouteActivity.class);
        activity.startActivityForResult(intent, 512);
    }
}
