package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Opens the date picker with type 2 for the inspection-date field of the register form.
 */
class RegisterInspectionDateClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterInspectionDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * The picked date fills inspectionMonth and inspectionDay, and validateInput requires
     * inspectionDay.
     */
    @Override
    public void onClick(View view) {
        // Type 2 is handled by RegisterDateSetListener as the inspection-time branch.
        activity.showDatePicker(2);
    }
}
