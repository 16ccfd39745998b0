/*
 * Home button handler with the same effect as the back button: it opens the main screen, then
 * finishes the route-plan screen.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RoutePlanHomeClickListener implements View.OnClickListener {

    final RoutePlanActivity activity;

    RoutePlanHomeClickListener(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
