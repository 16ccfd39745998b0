package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

/**
 * Keeps the balance option exclusive: checking it clears WeChat and Alipay.
 */
class PayOption2Toggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    PayOption2Toggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a checked event acts, so the listeners do not clear each other in a loop.
        if (b) {
            activity.wechatRadio.setChecked(false);
            activity.alipayRadio.setChecked(false);
        }
    }
}
