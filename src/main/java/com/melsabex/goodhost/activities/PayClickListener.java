/*
 * Opens the payment screen for the order shown on the detail screen. It passes the total amount,
 * the order number and both user ids as extras. The order must already be loaded on the activity
 * when the click arrives.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class PayClickListener implements View.OnClickListener {
    final MyOrderDetailActivity activity;

    PayClickListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PayActivity.class);
        // The total expense field of the order is sent as the amount to pay.
        intent.putExtra("amount", activity.order.getBaseExpensesall());
        intent.putExtra("ordernum", activity.order.getOrderid());
        intent.putExtra("user1id", activity.order.getUser1id());
        intent.putExtra("user2id", activity.order.getUser2id());
        activity.startActivity(intent);
    }
}
