package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Opens the date picker with type 2 for the start-date field of the register form.
 */
class RegisterStartDateClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterStartDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 2 is handled by RegisterDateSetListener as the inspection-time branch.
        activity.showDatePicker(2);
    }
}
