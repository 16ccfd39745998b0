/*
 * Opens the detail screen for a tapped cancelled order, choosing the activity by the order's type
 * and passing the order row as the "data" extra.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.activities.MyOrderDetail2Activity;
import com.melsabex.goodhost.activities.MyOrderDetailActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

class CancelledOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CancelledOrderFragment fragment;

    CancelledOrderItemClickListener(CancelledOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Click positions run one ahead of the adapter's order list, so position 1 maps to orders
        // index 0.
        final MyOrderResp.RowsBean orderDetail = (MyOrderResp.RowsBean) fragment.adapter.getOrders().get(position - 1);

        // Type "1" opens MyOrderDetailActivity and "2" opens MyOrderDetail2Activity; any other
        // type does nothing.
        if (orderDetail.getOrdertype().equals("1")) {
            Intent detailIntent = new Intent(fragment.getActivity(), MyOrderDetailActivity.class);
            detailIntent.putExtra("data", orderDetail);
            fragment.startActivity(detailIntent);
        } else if (orderDetail.getOrdertype().equals("2")) {
            Intent detailIntent = new Intent(fragment.getActivity(), MyOrderDetail2Activity.class);
            detailIntent.putExtra("data", orderDetail);
            fragment.startActivity(detailIntent);
        }
    }
}
