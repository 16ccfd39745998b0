/*
 * Confirmation dialog opened by CloudCheckClickListener. It keeps that listener so that, on
 * confirm, it can reach the listener's CloadCheckActivity and start a CloudCheckWarningTask.
 * Cancelling does nothing extra.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class CloudCheckWarningDialog extends ConfirmDialog {
    final CloudCheckClickListener parentClick;

    CloudCheckWarningDialog(CloudCheckClickListener cloudCheckClickListener, Context context, String title, String message) {
        super(context, title, message);
        parentClick = cloudCheckClickListener;
    }

    @Override
    public void onConfirm() {
        new CloudCheckWarningTask(this, this.parentClick.activity, 5);
    }

    @Override
    public void onCancel() {

    }
}
