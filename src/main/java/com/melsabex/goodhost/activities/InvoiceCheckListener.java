package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.CompoundButton;

class InvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FaChuActivity activity;

    InvoiceCheckListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state. Hidden uses GONE, so the invoice title row takes up no
        // space.
        if (b) {
            activity.invoiceTitleLayout.setVisibility(View.VISIBLE);
        } else {
            activity.invoiceTitleLayout.setVisibility(View.GONE);
        }
    }
}
