package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Adds one more destination row to the new route.
 */
class RouteClickListener implements View.OnClickListener {
    final AddRouteActivity activity;

    RouteClickListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addRow();
    }
}
