package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/** Opens the cloud guard screen. */
class IntelligentYunjianhuClickListener implements View.OnClickListener {
    final IntelligentMonitoringActivity activity;

    IntelligentYunjianhuClickListener(IntelligentMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, YunjianhuActivity.class);
        // May be null, since driverInfo is set only by a successful driver info reply.
        intent.putExtra("driverinfo", activity.driverInfo);
        activity.startActivity(intent);
    }
}
