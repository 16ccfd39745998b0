/*
 * Click handler that only asks FaChuActivity to show its service dialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class FaChuClickListener implements View.OnClickListener {
    final FaChuActivity activity;

    FaChuClickListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showServiceDialog();
    }
}
