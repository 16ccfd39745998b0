/*
 * Prompt shown on withdrawal error code 4. Confirming opens the password setup screen from the
 * refund activity reached through holder.holder; cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class RefundPwdSetDialog extends ConfirmDialog {
    final RefundCallback holder;

    RefundPwdSetDialog(RefundCallback holder, Context context, String title, String msg) {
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
