/*
 * Dialog shown when a withdrawal fails for insufficient balance. Its confirm and cancel actions
 * both do nothing, so it only informs.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class RefundInsufficientDialog extends ConfirmDialog {
    final RefundCallback holder;

    RefundInsufficientDialog(RefundCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }
}
