/*
 * Order list adapter for the cancelled tab that, after the base item action, closes the host
 * activity and broadcasts an order-data update.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.adapter.order.SimpleOrderAdapter;
import com.melsabex.goodhost.bean.response.MyOrderResp;

import java.util.List;

class CancelledOrderAdapter extends SimpleOrderAdapter {
    final CancelledOrderFragment fragment;

    CancelledOrderAdapter(CancelledOrderFragment fragment, Context mContext, List<MyOrderResp.RowsBean> mOrders, boolean showFunction) {
        super(mContext, mOrders, showFunction);
        this.fragment = fragment;
    }

    @Override
    protected void onItemAction() {
        super.onItemAction();
        fragment.getActivity().finish();
        // Receivers of this action get target "0"; finish() only marks the activity as finishing,
        // so it can still send the broadcast.
        Intent intent = new Intent("BROADCAST_UPDATA_ORDER_DATA");
        intent.putExtra("target", "0");
        fragment.getActivity().sendBroadcast(intent);
    }
}
