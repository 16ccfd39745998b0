/*
 * Click handler that submits the FaChuActivity order only when validateInput() returns true;
 * otherwise the click does nothing here.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FaChuActivity activity;

    ConfirmClickListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInput()) {
            activity.submitOrder();
        }
    }
}
