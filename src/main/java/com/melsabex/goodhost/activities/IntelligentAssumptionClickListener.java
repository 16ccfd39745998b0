/*
 * Starts AssumptionActivity and passes the activity's driverInfo under the "driverinfo" key, the
 * same key the other monitoring shortcuts use.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/** Opens the assumption screen. */
class IntelligentAssumptionClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentAssumptionClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AssumptionActivity.class);
        // This sends whatever driverInfo holds at tap time, which the driver-info callback sets
        // only after a successful reply.
        intent.putExtra("driverinfo", activity.driverInfo);
        activity.startActivity(intent);
    }
}
