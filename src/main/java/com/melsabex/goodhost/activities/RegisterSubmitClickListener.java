/*
 * Submit button handler. The form is sent only when the activity's validateInput returns true;
 * otherwise nothing happens.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInput()) {
            activity.submitRegister();
        }
    }
}
