/*
 * Cancel button of FaChuActivity's service dialog. It dismisses the dialog and leaves projectView
 * and invoiceContent unchanged.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ServiceCancelListener implements View.OnClickListener {
    final FaChuActivity activity;

    ServiceCancelListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.serviceDialog.dismiss();
    }
}
