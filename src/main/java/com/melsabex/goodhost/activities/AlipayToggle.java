/*
 * Once the Alipay radio becomes checked, unchecks the WeChat and Dike radios so only one payment
 * method stays selected. Unchecking does nothing.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class AlipayToggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    AlipayToggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.wechatRadio.setChecked(false);
            activity.dikeRadio.setChecked(false);
        }
    }
}
