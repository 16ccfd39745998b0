/*
 * Prompt shown by DepositPayCallback when the deposit payment reports error code 3; confirming
 * opens PwdSetActivity from the pay screen, and cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class SetPasswordDialog extends ConfirmDialog {
    final DepositPayCallback holder;

    SetPasswordDialog(DepositPayCallback depositPayCallback, Context context, String title, String content) {
        super(context, title, content);
        this.holder = depositPayCallback;
    }

    @Override
    public void onConfirm() {
        AppUtils.startActivity(holder.holder.activity, PwdSetActivity.class);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
