/*
 * Forwards a pay tap to MyOrderAdapter.onPay with the order's fee, order id and both user ids; a
 * missing fee becomes "0.00" before the call.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

import com.melsabex.goodhost.bean.response.MyOrderResp;

class PayClickListener implements View.OnClickListener{
    final MyOrderAdapter adapter;
    final MyOrderResp.RowsBean order;

    PayClickListener(MyOrderAdapter adapter, MyOrderResp.RowsBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        String fee = "0.00";
        if (order.getBaseExpensesall() != null) {
            fee = order.getBaseExpensesall();
        }
        adapter.onPay(fee, order.getOrderid(), order.getUser1id(), order.getUser2id());
    }
}
