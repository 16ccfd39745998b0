/*
 * Success dialog shown by PayResultHandler. Confirming leaves the pay screen by one of two routes,
 * chosen by the activity's fromJiuyuan flag.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.custom.ConfirmDialog;

class PaySuccessDialog extends ConfirmDialog {
    final PayResultHandler holder;

    PaySuccessDialog(PayResultHandler payResultHandler, Context context, String title, String content) {
        super(context, title, content);
        this.holder = payResultHandler;
    }

    @Override
    public void onConfirm() {
        // When fromJiuyuan is 1, the help record screen is started and the activity finishes.
        if (holder.activity.fromJiuyuan == 1) {
            Intent helpRecordIntent = new Intent(holder.activity, HelpRecordActivity.class);
            holder.activity.startActivity(helpRecordIntent);
            // This branch sets no result, so the caller sees the default RESULT_CANCELED unless a
            // result was set earlier.
            holder.activity.finish();
            return;
        }
        // Otherwise the comment screen receives the amount, driver id and order number as money,
        // cdId and orderId, and the pay screen returns RESULT_OK.
        Intent intent = new Intent(holder.activity, CommentActivity.class);
        intent.putExtra("money", holder.activity.amount);
        intent.putExtra("cdId", holder.activity.driverId);
        intent.putExtra("orderId", holder.activity.orderNum);
        holder.activity.startActivity(intent);
        holder.activity.setResult(Activity.RESULT_OK);
        holder.activity.finish();
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
