package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Opens the date picker with type 3 for the end-date field of the register form.
 */
class RegisterEndDateClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterEndDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 3 is handled by RegisterDateSetListener as the insurance-time branch.
        activity.showDatePicker(3);
    }
}
