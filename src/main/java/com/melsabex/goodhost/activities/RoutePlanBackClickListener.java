/*
 * Back button of the route-plan screen. It starts the main screen and finishes this one, so the
 * route plan is removed from the back stack.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RoutePlanBackClickListener implements View.OnClickListener {

    final RoutePlanActivity activity;

    RoutePlanBackClickListener(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
