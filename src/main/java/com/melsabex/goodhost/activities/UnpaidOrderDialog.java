/*
 * Dialog shown when order creation reports error "3". Both buttons re-enable the order screen's
 * confirm button, which was disabled at submit. Confirm also opens MyOrderActivity with a "state"
 * extra, and the order screen stays open.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.custom.ConfirmDialog;

class UnpaidOrderDialog extends ConfirmDialog {

    final SubmitOrderCallback listener;

    UnpaidOrderDialog(SubmitOrderCallback listener, Context context, String title, String content) {
        super(context, title, content);
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.listener.activity.confirmText.setClickable(true);
    }

    @Override
    public void onConfirm() {
        listener.listener.activity.confirmText.setClickable(true);
        Intent intent = new Intent(listener.listener.activity, MyOrderActivity.class);
        intent.putExtra("state", "待付款");
        listener.listener.activity.startActivity(intent);
    }
}
