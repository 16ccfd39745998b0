/*
 * Prompt that PwdResetCheckCallback raises on error code 4. Confirming opens password setup and
 * finishes the reset activity, and cancelling just finishes it, so the reset screen closes either
 * way.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

class PwdSetPromptDialog extends ConfirmDialog {
    final PwdResetCheckCallback holder;

    PwdSetPromptDialog(PwdResetCheckCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        holder.activity.finish();
    }

    @Override
    public void onConfirm() {
        AppUtils.startActivity(holder.activity, PwdSetActivity.class);
        holder.activity.finish();
    }
}
