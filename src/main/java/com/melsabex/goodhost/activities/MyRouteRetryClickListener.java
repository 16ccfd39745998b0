/*
 * Requests the saved routes again when the retry view is clicked.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class MyRouteRetryClickListener implements View.OnClickListener {
    final MyRouteActivity activity;

    MyRouteRetryClickListener(MyRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadRoutes();
    }
}
