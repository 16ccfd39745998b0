/*
 * Flips the menu around the centre circle between expanded and collapsed. It passes the circle's
 * current x and y to expand or collapse, and the collapsed flag decides which way the next tap
 * goes.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.view.View;

/** Toggles the expanded menu of items around the center circle. */
class IntelligentToggleClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentToggleClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        float centerX = activity.centerCircle.getX();
        float centerY = activity.centerCircle.getY();

        if (activity.collapsed) {
            // The unread badge is hidden whenever the menu opens.
            activity.countText.setVisibility(View.GONE);
            activity.expand(centerX, centerY);
            activity.collapsed = false;
        } else {
            // The badge check is queued before collapse is called, so the badge can reappear at
            // the earliest 360 ms after the collapse starts.
            new Handler().postDelayed(new IntelligentToggleRunnable(this), 360);
            activity.collapse(centerX, centerY);
            activity.collapsed = true;
        }
    }
}
