/*
 * Opens the registration screen's date picker with argument 1 when its view is tapped.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RegisterBuyDateClickListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    RegisterBuyDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(1);
    }
}
