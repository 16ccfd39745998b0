/*
 * Opens the location picker from the contact request screen; its result returns to that activity's
 * onActivityResult under request code 2000.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class ContactLocateListener implements View.OnClickListener {
    final OrderRequestActivity activity;

    ContactLocateListener(OrderRequestActivity orderRequestActivity) {
        this.activity = orderRequestActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 2000);
    }
}
