/*
 * Opens the detail screen for a tapped unpaid order and picks the activity by order type. The row
 * is passed as "data", together with a "state" extra of 1 that the in-progress listener does not
 * send.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.activities.MyOrderDetail2Activity;
import com.melsabex.goodhost.activities.MyOrderDetailActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

final class UnpaidItemClickListener implements AdapterView.OnItemClickListener {
    final UnpaidOrderFragment fragment;

    UnpaidItemClickListener(final UnpaidOrderFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of the adapter's orders, so position 1 reads index 0.
        MyOrderResp.RowsBean rowsBean = fragment.adapter.getOrders().get(position - 1);
        // Only types "1" and "2" open a screen; any other type is ignored.
        if (rowsBean.getOrdertype().equals("1")) {
            Intent intent = new Intent(
                    fragment.getActivity(), MyOrderDetailActivity.class);
            intent.putExtra("state", 1);
            intent.putExtra("data", rowsBean);
            fragment.startActivity(intent);
        } else if (rowsBean.getOrdertype().equals("2")) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderDetail2Activity.class);
            intent.putExtra("state", 1);
            intent.putExtra("data", rowsBean);
            fragment.startActivity(intent);
        }
    }
}
