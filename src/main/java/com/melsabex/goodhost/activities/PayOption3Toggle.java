package com.melsabex.goodhost.activities;

import android.widget.CompoundButton;

/**
 * Keeps WeChat exclusive: checking it clears the Alipay and balance radios.
 */
class PayOption3Toggle implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    PayOption3Toggle(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking does nothing, so another option's listener stays in control.
        if (b) {
            activity.alipayRadio.setChecked(false);
            activity.dikeRadio.setChecked(false);
        }
    }
}
