/*
 * Forwards a click on a row's position button to OrderAdapter.onDetailClick with the bound order,
 * leaving the response to whatever overrides that hook.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

import com.melsabex.goodhost.bean.response.MyOrderResp;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final MyOrderResp.RowsBean bean;

    OrderDetailClickListener(OrderAdapter adapter, MyOrderResp.RowsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.onDetailClick(bean);
    }
}
