/*
 * Click handler on the VIP choice screen that opens ChargeActivity through AppUtils.startActivity,
 * with no amount extra, unlike ChargeOptionListener.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.config.AppUtils;

class VipChoiceChargeClickListener implements View.OnClickListener {
    final VipChoiceActivity activity;

    VipChoiceChargeClickListener(VipChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, ChargeActivity.class);
    }
}
