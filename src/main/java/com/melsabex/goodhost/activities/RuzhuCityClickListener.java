/*
 * Click handler that only asks the activity to show its city picker; it holds no state of its own.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RuzhuCityClickListener implements View.OnClickListener {

    final RuzhuActivity activity;

    RuzhuCityClickListener(RuzhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCityPicker();
    }
}
