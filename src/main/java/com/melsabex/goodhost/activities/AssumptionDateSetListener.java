/*
 * Date picker callback for AssumptionActivity. It writes the chosen date into the start or end
 * field, chosen by type, then reloads the oil data.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AssumptionDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AssumptionActivity activity;
    final int type;

    AssumptionDateSetListener(AssumptionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 1:
                // DatePicker months start at 0, so month 2 with day 5 is written as year-3-5, with
                // no zero padding.
                activity.fromTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                break;
            case 2:
                activity.toTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                break;
        }
        // Runs for every type, including one that changed neither field.
        activity.loadOilData();
    }
}
