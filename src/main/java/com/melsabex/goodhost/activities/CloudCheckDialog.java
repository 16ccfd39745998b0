/*
 * Confirmation dialog for CloadCheckActivity. Confirming starts a CloudCheckCountdownTask with the
 * value 5, and that task later loads the results. Cancelling does nothing extra.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class CloudCheckDialog extends ConfirmDialog {
    final CloadCheckActivity activity;

    CloudCheckDialog(CloadCheckActivity activity, Context context, String title, String message) {
        super(context, title, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        new CloudCheckCountdownTask(this, this.activity, 5);
    }

    @Override
    public void onCancel() {

    }
}
