/*
 * Drives driver-position polling. Each message with what 1024 requests the position and
 * reschedules itself after delayMillis, so the loop ends at the first message handled once running
 * is false.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.os.Message;

class RealtimePositionHandler extends Handler {
    final RealtimePositionActivity activity;

    RealtimePositionHandler(RealtimePositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1024 && activity.running) {
            activity.requestDriverPosition();
            activity.handler.sendEmptyMessageDelayed(1024, activity.delayMillis);
        }
    }
}
