/*
 * Long-click handler for AddRouteActivity that only returns true, so the long press is reported as
 * handled.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class AddRouteLongClickListener implements View.OnLongClickListener {
    final AddRouteActivity activity;

    AddRouteLongClickListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
