/*
 * Order list adapter for the in-progress tab. It reuses OrderAdapter and turns that adapter's
 * detail action into a launch of the realtime position screen for the chosen order.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.activities.RealtimePositionActivity;
import com.melsabex.goodhost.adapter.order.OrderAdapter;
import com.melsabex.goodhost.bean.response.MyOrderResp;

import java.util.List;

final class InProgressOrderAdapter extends OrderAdapter {
    final InProgressOrderFragment fragment;

    InProgressOrderAdapter(final InProgressOrderFragment fragment, final Context ctx, final List<MyOrderResp.RowsBean> list, final boolean showDetail){
        super(ctx,list,showDetail);
        this.fragment=fragment;
    }

    @Override
    protected void onDetailClick(final MyOrderResp.RowsBean bean) {
        Intent intent = new Intent(fragment.getActivity(),
                RealtimePositionActivity.class);
        // The order row goes to the next screen under the same "data" key that the item click
        // listener uses.
        intent.putExtra("data", bean);
        fragment.startActivity(intent);
    }
}
