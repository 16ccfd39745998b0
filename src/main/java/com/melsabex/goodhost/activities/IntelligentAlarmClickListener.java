/*
 * Opens the alarm screen with the current driver info under the "driverinfo" extra, then stores 0
 * under the "count" key through the application instance.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.MyApplication;

/** Opens the alarm screen and resets the stored alarm count. */
class IntelligentAlarmClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentAlarmClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AlarmActivity.class);
        intent.putExtra("driverinfo", activity.driverInfo);
        activity.startActivity(intent);
        // The stored count is cleared on every tap, right after the alarm screen is started.
        MyApplication.getInstance().saveInt("count", 0);
    }
}
