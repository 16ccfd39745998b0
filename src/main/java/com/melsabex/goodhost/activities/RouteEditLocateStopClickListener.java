/*
 * Opens the target-location screen for one destination row. The row's index in endViews is put
 * into currentIndex before the call, so the result returned under request code 1024 can be stored
 * for that row.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RouteEditLocateStopClickListener implements View.OnClickListener {

    final RouteEditActivity activity;
    final View view;

    RouteEditLocateStopClickListener(RouteEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.currentIndex = activity.indexOfEndView(view);
        Intent intent = new Intent(activity,
                LocateTargetActivity.class);
        activity.startActivityForResult(intent,
                1024);
    }
}
