/*
 * Click handler that selects WeChat as the payment method by clearing alipayRadio and then
 * checking wechatRadio.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ChargeWechatClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeWechatClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alipayRadio.setChecked(false);
        this.activity.wechatRadio.setChecked(true);
    }
}
