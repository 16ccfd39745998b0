/*
 * Locate launcher for a destination row added through RouteEditAddStopClickListener. It stores the
 * row's endViews index in currentIndex, then opens the target-location screen with request code
 * 1024, the code also used for other stops.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RouteEditStopLocateClickListener implements View.OnClickListener {

    final RouteEditAddStopClickListener parent;
    final View view;

    RouteEditStopLocateClickListener(RouteEditAddStopClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        parent.activity.currentIndex = parent.activity.indexOfEndView(view);
        Intent intent = new Intent(parent.activity,
                LocateTargetActivity.class);
        parent.activity.startActivityForResult(intent,
                1024);
    }
}
