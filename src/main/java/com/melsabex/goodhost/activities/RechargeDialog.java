/*
 * Prompt shown by DepositPayCallback when the deposit payment reports error code 4; confirming
 * opens ChargeActivity from the pay screen, and cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class RechargeDialog extends ConfirmDialog {
    final DepositPayCallback holder;

    RechargeDialog(DepositPayCallback depositPayCallback, Context context, String title, String content) {
        super(context, title, content);
        this.holder = depositPayCallback;
    }

    @Override
    public void onConfirm() {
        AppUtils.startActivity(holder.holder.activity, ChargeActivity.class);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
