/*
 * TimedTask started by the warning dialog. When it finishes, it reaches the activity through the
 * dialog's click listener and loads the check results.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.TimedTask;

class CloudCheckWarningTask extends TimedTask {
    final CloudCheckWarningDialog dialog;

    CloudCheckWarningTask(CloudCheckWarningDialog dialog, Context context, int timeout) {
        super(context, timeout);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        this.dialog.parentClick.activity.loadCheckResults();
    }
}
