package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.CompoundButton;

class InvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FaChuActivity activity;

    InvoiceCheckListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the new state. Hidden uses GONE, so the invoice title row takes up no
        // space.
        if (isChecked) {
            activity.invoiceTitleLayout.setVisibility(View.VISIBLE);
        } else {
            activity.invoiceTitleLayout.setVisibility(View.GONE);
        }
    }
}
