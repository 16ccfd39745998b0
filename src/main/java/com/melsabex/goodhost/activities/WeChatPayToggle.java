/*
 * Once the WeChat radio becomes checked, unchecks the Alipay and Dike radios so only one payment
 * method stays selected. Unchecking does nothing.
 */
package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

class WeChatPayToggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    WeChatPayToggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.alipayRadio.setChecked(false);
            activity.dikeRadio.setChecked(false);
        }
    }
}
