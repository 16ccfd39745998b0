/*
 * Confirmation dialog raised from a balance payment callback. Confirming opens the charge screen
 * from the activity reached through holder.holder; cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class ChargeDialog extends ConfirmDialog {
    final BalancePayCallback holder;

    ChargeDialog(BalancePayCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        AppUtils.startActivity(holder.holder.activity, ChargeActivity.class);
    }
}
