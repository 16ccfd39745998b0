/*
 * Opens the detail screen for a tapped completed order, choosing the activity by order type and
 * passing the row as the "data" extra.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.activities.MyOrderDetail2Activity;
import com.melsabex.goodhost.activities.MyOrderDetailActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

class CompletedOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CompletedOrderFragment fragment;

    CompletedOrderItemClickListener(CompletedOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list's click positions are one higher than indices into the adapter's orders, so
        // position 1 reads index 0.
        final MyOrderResp.RowsBean orderDetail = (MyOrderResp.RowsBean) fragment.adapter.getOrders().get(position - 1);

        // Types "1" and "2" open different detail activities; other types are ignored.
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
