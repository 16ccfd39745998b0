package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

/**
 * Keeps Alipay exclusive: checking it clears the WeChat and balance radios.
 */
class PayOption1Toggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    PayOption1Toggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a checked event acts; an uncheck caused by another radio is ignored.
        if (b) {
            activity.wechatRadio.setChecked(false);
            activity.dikeRadio.setChecked(false);
        }
    }
}
