/*
 * Dialog that shows the server's error text after a failed deposit payment; neither confirm nor
 * cancel runs any further action.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class ErrorMessageDialog extends ConfirmDialog {
    final DepositPayCallback holder;

    ErrorMessageDialog(DepositPayCallback depositPayCallback, Context context, String title, String content) {
        super(context, title, content);
        this.holder = depositPayCallback;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
