/*
 * Success dialog for the deposit payment: confirming closes the pay screen with RESULT_OK and
 * opens the help record screen.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.custom.ConfirmDialog;

class PaySuccessRouteDialog extends ConfirmDialog {
    final DepositPayCallback holder;

    PaySuccessRouteDialog(DepositPayCallback depositPayCallback, Context context, String title, String content) {
        super(context, title, content);
        this.holder = depositPayCallback;
    }

    @Override
    public void onConfirm() {
        holder.holder.activity.setResult(Activity.RESULT_OK);
        holder.holder.activity.finish();
        // finish() only schedules the close, so the activity can still start the next screen after
        // calling it.
        Intent intent = new Intent(holder.holder.activity, HelpRecordActivity.class);
        holder.holder.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
