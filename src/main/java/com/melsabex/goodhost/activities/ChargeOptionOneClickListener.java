package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Selects WeChat Pay and clears Alipay, so only one option is checked.
 */
class ChargeOptionOneClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeOptionOneClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alipayRadio.setChecked(false);
        this.activity.wechatRadio.setChecked(true);
    }
}
