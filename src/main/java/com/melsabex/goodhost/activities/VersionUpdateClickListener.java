/*
 * Click handler for the update prompt label. It opens the activity's update dialog through the
 * VersionCheckCallback that set it.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class VersionUpdateClickListener implements View.OnClickListener {
    final VersionCheckCallback callback;

    VersionUpdateClickListener(VersionCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showUpdateDialog();
    }
}
