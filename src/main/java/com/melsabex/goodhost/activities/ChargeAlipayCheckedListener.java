/*
 * Keeps the payment choice exclusive: when the watched button becomes checked, wechatRadio is
 * cleared. Becoming unchecked changes nothing.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class ChargeAlipayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChargeActivity activity;

    ChargeAlipayCheckedListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.wechatRadio.setChecked(false);
        }
    }
}
