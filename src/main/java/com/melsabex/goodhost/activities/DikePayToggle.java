/*
 * Once the Dike radio becomes checked, unchecks the WeChat and Alipay radios so only one payment
 * method stays selected. Unchecking does nothing.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class DikePayToggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    DikePayToggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.wechatRadio.setChecked(false);
            activity.alipayRadio.setChecked(false);
        }
    }
}
