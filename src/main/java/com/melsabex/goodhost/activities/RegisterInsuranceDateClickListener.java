package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Opens the date picker with type 3 for the insurance-date field of the register form.
 */
class RegisterInsuranceDateClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterInsuranceDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * The picked date fills insuranceMonth and insuranceDay, and validateInput requires
     * insuranceDay.
     */
    @Override
    public void onClick(View view) {
        // Type 3 is handled by RegisterDateSetListener as the insurance-time branch.
        activity.showDatePicker(3);
    }
}
