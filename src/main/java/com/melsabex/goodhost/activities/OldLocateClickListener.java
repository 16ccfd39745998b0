/*
 * Opens the location picker from the older order screen under request code 1024, which separates
 * its result from the pickers started with 2048 and 3096.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class OldLocateClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    OldLocateClickListener(OrderActivityOld orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 1024);
    }
}
