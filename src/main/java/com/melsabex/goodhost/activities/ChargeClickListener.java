/*
 * Click handler on the wallet screen that opens ChargeActivity through AppUtils.startActivity,
 * with no extras and no result requested.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.config.AppUtils;

class ChargeClickListener implements View.OnClickListener {

    final MyWalletActivity activity;

    ChargeClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, ChargeActivity.class);
    }
}
