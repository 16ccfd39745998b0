/*
 * Shows the activity's time picker popup at the bottom of the window that holds timeText, with no
 * offset.
 */
package com.melsabex.goodhost.activities;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {

    final OrderActivity activity;

    ShowPopupClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.timePicker.showAtLocation(activity.timeText, Gravity.BOTTOM, 0, 0);
    }
}
