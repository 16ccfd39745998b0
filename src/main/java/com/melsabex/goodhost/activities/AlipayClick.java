/*
 * Makes a tap select Alipay by checking its radio and unchecking the Dike and WeChat radios.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class AlipayClick implements View.OnClickListener {
    final PayActivity activity;

    AlipayClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alipayRadio.setChecked(true);
        activity.dikeRadio.setChecked(false);
        activity.wechatRadio.setChecked(false);
    }
}
