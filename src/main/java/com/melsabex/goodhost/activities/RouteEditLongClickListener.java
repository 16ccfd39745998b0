/*
 * Long-click handler that only returns true, which consumes the long press so no further handling
 * follows.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RouteEditLongClickListener implements View.OnLongClickListener {

    final RouteEditActivity activity;

    RouteEditLongClickListener(RouteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
