/*
 * Opens the date picker as type 1, which RouteRecordDateSetListener writes into the from-date
 * field.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RouteRecordStartDateClickListener implements View.OnClickListener {

    final RouteRecordActivity activity;

    RouteRecordStartDateClickListener(RouteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker(1);
    }
}
