/*
 * Dialog raised from a balance payment callback. Confirming sets RESULT_OK on the activity reached
 * through holder.holder and opens the comment screen with the amount, driver id and order number.
 * It then finishes that activity; cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.custom.ConfirmDialog;

class PayDoneDialog extends ConfirmDialog {
    final BalancePayCallback holder;

    PayDoneDialog(BalancePayCallback holder, Context context, String title, String msg) {
        super(context, title, msg);
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The result is set before finish() so the caller receives RESULT_OK when this activity
        // closes.
        holder.holder.activity.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(holder.holder.activity, CommentActivity.class);
        intent.putExtra("money", holder.holder.activity.amount);
        intent.putExtra("cdId", holder.holder.activity.driverId);
        intent.putExtra("orderId", holder.holder.activity.orderNum);
        holder.holder.activity.startActivity(intent);
        holder.holder.activity.finish();
    }
}
