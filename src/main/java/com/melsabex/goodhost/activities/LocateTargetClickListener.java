/*
 * Opens LocateTargetActivity for a result under request code 1024, which lets OrderActivity tell
 * this result apart from its other requests.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class LocateTargetClickListener implements View.OnClickListener {

    final OrderActivity activity;

    LocateTargetClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 1024);
    }
}
