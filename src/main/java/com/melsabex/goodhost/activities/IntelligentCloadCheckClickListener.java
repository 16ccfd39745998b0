/*
 * Starts CloadCheckActivity and passes the activity's driverInfo under the "driverinfo" key, which
 * the opened screen reads back by that name.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/** Opens the cload check screen. */
class IntelligentCloadCheckClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentCloadCheckClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CloadCheckActivity.class);
        // The value comes from IntelligentDriverInfoCallback, which replaces it only on a reply
        // with error 1.
        intent.putExtra("driverinfo", activity.driverInfo);
        activity.startActivity(intent);
    }
}
