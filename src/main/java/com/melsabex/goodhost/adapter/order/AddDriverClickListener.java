/*
 * Handles the add-driver icon on an order row. If the order is already flagged as a common driver,
 * it only shows a toast; otherwise it passes the user1 and user2 ids to onAddDriver, which does
 * nothing unless a subclass overrides it.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.bean.response.MyOrderResp;

class AddDriverClickListener implements View.OnClickListener {
    final MyOrderRouteAdapter adapter;
    final MyOrderResp.RowsBean order;

    AddDriverClickListener(MyOrderRouteAdapter adapter, MyOrderResp.RowsBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (order.isCommonDriver()) {
            Toast.makeText(adapter.context, "已经是常用司机", Toast.LENGTH_SHORT).show();
        } else {
            adapter.onAddDriver(order.getUser1id(), order.getUser2id());
        }
    }
}
