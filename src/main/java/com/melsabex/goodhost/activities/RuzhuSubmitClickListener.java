/*
 * Submit button handler. The form is sent through submitRegistration only when validateInput
 * returns true.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RuzhuSubmitClickListener implements View.OnClickListener {

    final RuzhuActivity activity;

    RuzhuSubmitClickListener(RuzhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInput()) {
            activity.submitRegistration();
        }
    }
}
