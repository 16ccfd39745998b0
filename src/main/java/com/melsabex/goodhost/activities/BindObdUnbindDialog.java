/*
 * Confirmation dialog for unbinding: confirming calls the activity's unbindDevice through the
 * click listener that created it, and cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class BindObdUnbindDialog extends ConfirmDialog {

    final BindObdUnbindClick owner;
    BindObdUnbindDialog(BindObdUnbindClick owner, Context context, String title, String content) {
        super(context, title, content);
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // NOOP
    }

    @Override
    public void onConfirm() {
        //OBD解绑
        owner.activity.unbindDevice();
    }
}
