/*
 * Confirmation dialog tied to a balance payment callback whose confirm and cancel actions both do
 * nothing, so it only shows its title and message.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class EmptyDialog extends ConfirmDialog {
    final BalancePayCallback holder;

    EmptyDialog(BalancePayCallback holder, Context context, String title, String msg) {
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
