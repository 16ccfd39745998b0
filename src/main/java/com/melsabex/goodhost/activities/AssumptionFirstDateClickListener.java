/*
 * Opens AssumptionActivity's date picker as type 1, which AssumptionDateSetListener writes into
 * fromTimeText.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class AssumptionFirstDateClickListener implements View.OnClickListener {
    final AssumptionActivity activity;

    AssumptionFirstDateClickListener(AssumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(1);
    }
}
