/*
 * Forwards a tap on a row's add-route icon to the adapter's onAddRoute hook with the whole order;
 * the hook is empty unless a subclass overrides it.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

import com.melsabex.goodhost.bean.response.MyOrderResp;

class AddRouteClickListener implements View.OnClickListener {
    final MyOrderRouteAdapter adapter;
    final MyOrderResp.RowsBean order;

    AddRouteClickListener(MyOrderRouteAdapter adapter, MyOrderResp.RowsBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.onAddRoute(order);
    }
}
