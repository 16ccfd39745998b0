/*
 * Opens the cancel-reason screen for the order just placed. It passes that order's id and an
 * orderTag of 1.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.bean.response.OrderResp;

class CancelReasonClickListener implements View.OnClickListener {
    final OrderResponseListener parent;
    final OrderResp resp;

    CancelReasonClickListener(OrderResponseListener parent, OrderResp resp) {
        this.parent = parent;
        this.resp = resp;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity, CancelReasonActivity.class);
        intent.putExtra("orderid", resp.getOrderId());
        intent.putExtra("orderTag", 1);
        parent.activity.startActivity(intent);
    }
}
