/*
 * Makes a tap select WeChat by checking its radio and unchecking the Alipay and Dike radios.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class WeChatPayClick implements View.OnClickListener {
    final PayActivity activity;

    WeChatPayClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alipayRadio.setChecked(false);
        activity.dikeRadio.setChecked(false);
        activity.wechatRadio.setChecked(true);
    }
}
