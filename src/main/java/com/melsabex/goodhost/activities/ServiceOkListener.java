/*
 * OK button of the service dialog. It copies the entry at selectedIndex, set by
 * FaChuRescueItemClickListener, into projectView and invoiceContent, then closes the dialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ServiceOkListener implements View.OnClickListener {
    final FaChuActivity activity;

    ServiceOkListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.projectView.setText(activity.serviceList.get(activity.selectedIndex).getProjectname());
        activity.invoiceContent = activity.serviceList.get(activity.selectedIndex).getId();
        activity.serviceDialog.dismiss();
    }
}
