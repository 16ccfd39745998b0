/*
 * TimedTask that is created when a CloudCheckDialog is confirmed. When its timer finishes, it asks
 * CloadCheckActivity to load the check results.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.TimedTask;

class CloudCheckCountdownTask extends TimedTask {
    final CloudCheckDialog dialog;

    CloudCheckCountdownTask(CloudCheckDialog dialog, Context context, int timeout) {
        super(context, timeout);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        this.dialog.activity.loadCheckResults();
    }
}
