/*
 * Opens LocateTargetActivity for a result under FaChuActivity.REQUEST_ADDRESS, so the picked
 * address returns to FaChuActivity with that request code.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class FaChuLocateClickListener implements View.OnClickListener {
    final FaChuActivity activity;

    FaChuLocateClickListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, FaChuActivity.REQUEST_ADDRESS);
    }
}
