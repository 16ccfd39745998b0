package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Adds one more destination row to the new route.
 */
class AddRouteAddStopClickListener implements View.OnClickListener {
    final AddRouteActivity activity;

    AddRouteAddStopClickListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click adds exactly one row; the listener itself keeps no state.
        activity.addRow();
    }
}
