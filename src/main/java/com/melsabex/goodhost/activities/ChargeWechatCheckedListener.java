/*
 * Keeps the payment choice exclusive: when the watched button becomes checked, alipayRadio is
 * cleared. Becoming unchecked changes nothing.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class ChargeWechatCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChargeActivity activity;

    ChargeWechatCheckedListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.alipayRadio.setChecked(false);
        }
    }
}
