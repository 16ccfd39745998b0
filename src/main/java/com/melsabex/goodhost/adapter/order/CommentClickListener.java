/*
 * Opens CommentActivity for an order row and passes the user1 id as cdId, the order's total fee
 * and the order id.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.CommentActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

class CommentClickListener implements View.OnClickListener{
    final MyOrderRouteAdapter adapter;
    final MyOrderResp.RowsBean order;

    CommentClickListener(MyOrderRouteAdapter adapter, MyOrderResp.RowsBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommentActivity.class);
        intent.putExtra("cdId", order.getUser1id());
        // A missing total fee is sent as "0.00", so this extra is never null.
        intent.putExtra("money", order.getBaseExpensesall() == null ? "0.00" : order.getBaseExpensesall());
        intent.putExtra("orderId", order.getOrderid());
        adapter.context.startActivity(intent);
    }
}
