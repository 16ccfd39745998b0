/*
 * Opens the date picker as type 2, which RouteRecordDateSetListener writes into the to-date field.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RouteRecordEndDateClickListener implements View.OnClickListener {

    final RouteRecordActivity activity;

    RouteRecordEndDateClickListener(RouteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker(2);
    }
}
