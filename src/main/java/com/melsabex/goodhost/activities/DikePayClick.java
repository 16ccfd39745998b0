/*
 * Makes a tap select Dike payment by checking its radio and unchecking the Alipay and WeChat
 * radios.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class DikePayClick implements View.OnClickListener {
    final PayActivity activity;

    DikePayClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alipayRadio.setChecked(false);
        activity.dikeRadio.setChecked(true);
        activity.wechatRadio.setChecked(false);
    }
}
