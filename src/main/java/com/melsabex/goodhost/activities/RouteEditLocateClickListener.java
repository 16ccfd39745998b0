/*
 * Opens the target-location screen for the route's start point under request code 2048. This keeps
 * its result apart from stop lookups, which use 1024.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RouteEditLocateClickListener implements View.OnClickListener {

    final RouteEditActivity activity;

    RouteEditLocateClickListener(RouteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 选中起点
        activity.currentIndex = 0;
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 2048);
    }
}
