/*
 * Prompt raised from a balance payment callback. Confirming opens the password setup screen from
 * the activity reached through holder.holder and leaves that activity open; cancelling does
 * nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class PwdSetDialog extends ConfirmDialog {
    final BalancePayCallback holder;

    PwdSetDialog(BalancePayCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        AppUtils.startActivity(holder.holder.activity, PwdSetActivity.class);
    }
}
