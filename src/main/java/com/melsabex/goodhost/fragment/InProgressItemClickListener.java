/*
 * Opens the detail screen for a tapped in-progress order, picks the activity from the order's
 * type, and passes the row as the "data" extra.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.activities.MyOrderDetail2Activity;
import com.melsabex.goodhost.activities.MyOrderDetailActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

final class InProgressItemClickListener implements AdapterView.OnItemClickListener {
    final InProgressOrderFragment fragment;

    InProgressItemClickListener(final InProgressOrderFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of the adapter's orders, so position 1 reads index 0, the
        // first order.
        MyOrderResp.RowsBean rowsBean = fragment.adapter.getOrders().get(position - 1);
        Log.e("MyorderType", rowsBean.getOrdertype());
        // Type "1" and type "2" open different detail activities; any other type does nothing.
        if (rowsBean.getOrdertype().equals("1")) {
            Intent intent = new Intent(
                    fragment.getActivity(), MyOrderDetailActivity.class);
            intent.putExtra("data", rowsBean);
            fragment.startActivity(intent);
        } else if (rowsBean.getOrdertype().equals("2")) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderDetail2Activity.class);
            intent.putExtra("data", rowsBean);
            fragment.startActivity(intent);
        }
    }
}
