/*
 * Opens AssumptionActivity's date picker as type 2, which AssumptionDateSetListener writes into
 * toTimeText.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class AssumptionSecondDateClickListener implements View.OnClickListener {
    final AssumptionActivity activity;

    AssumptionSecondDateClickListener(AssumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(2);
    }
}
