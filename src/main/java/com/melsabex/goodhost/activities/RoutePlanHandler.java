/*
 * Polls the driver position. Each message with what 1024 loads the position and posts itself again
 * after refreshDelay.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.os.Message;

class RoutePlanHandler extends Handler {

    final RoutePlanActivity activity;

    RoutePlanHandler(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once isActive is false the message is dropped and no new one is scheduled, which ends
        // the loop.
        if (msg.what == 1024 && activity.isActive) {
            activity.loadDriverPosition();
            activity.handler.sendEmptyMessageDelayed(
                    1024, activity.refreshDelay);
        }
    }
}
