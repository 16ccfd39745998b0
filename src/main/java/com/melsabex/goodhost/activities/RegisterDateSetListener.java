/*
 * Writes a date picked in a date dialog into the register form. pickerType chooses the field: 1 is
 * the registration date, 2 the inspection date, 3 the insurance date.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class RegisterDateSetListener implements DatePickerDialog.OnDateSetListener {

    final RegisterActivity activity;
    final int pickerType;

    RegisterDateSetListener(RegisterActivity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1. For example, month 0 and day 5 show
        // as "...-1-5", with no zero padding. A type other than 1 to 3 changes nothing.
        switch (pickerType) {
            case 1:
                activity.registerTimeView.setText(year + "-" + (month + 1)
                        + "-" + dayOfMonth);
                break;
            case 2:
                activity.inspectTimeView.setText(year + "-" + (month + 1) + "-"
                        + dayOfMonth);
                // For inspection, the month and day are also kept as separate strings without the
                // year.
                activity.inspectionMonth = (month + 1) + "";
                activity.inspectionDay = dayOfMonth
                        + "";
                break;
            case 3:
                activity.insuranceTimeView.setText(year + "-" + (month + 1)
                        + "-" + dayOfMonth);
                // Same split as type 2, but into insuranceMonth and insuranceDay.
                activity.insuranceMonth = (month + 1) + "";
                activity.insuranceDay = dayOfMonth + "";
                break;
        }
    }
}
