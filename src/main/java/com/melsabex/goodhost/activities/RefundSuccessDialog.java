/*
 * Shown after a successful withdrawal. Confirming sets RESULT_OK on the refund activity and
 * finishes it so its caller gets the result, while cancelling leaves the screen open.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class RefundSuccessDialog extends ConfirmDialog {
    final RefundCallback holder;

    RefundSuccessDialog(RefundCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        holder.holder.activity.setResult(Activity.RESULT_OK);
        holder.holder.activity.finish();
    }
}
