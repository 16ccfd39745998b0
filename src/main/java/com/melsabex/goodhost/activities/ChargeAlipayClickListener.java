/*
 * Click handler that selects Alipay as the payment method by checking alipayRadio and explicitly
 * clearing wechatRadio.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ChargeAlipayClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeAlipayClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alipayRadio.setChecked(true);
        this.activity.wechatRadio.setChecked(false);
    }
}
