/*
 * Starts RouteRecordActivity and passes the activity's driverInfo under the shared "driverinfo"
 * key.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/** Opens the route record screen. */
class IntelligentRouteRecordClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentRouteRecordClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RouteRecordActivity.class);
        // This passes the value as it stands at tap time, including whatever it held before the
        // driver-info request succeeded.
        intent.putExtra("driverinfo", activity.driverInfo);
        activity.startActivity(intent);
    }
}
