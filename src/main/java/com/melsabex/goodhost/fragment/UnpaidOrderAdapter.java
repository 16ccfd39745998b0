/*
 * Adapter for the unpaid tab. It reuses MyOrderAdapter and turns that adapter's pay action into a
 * launch of the pay screen, with the amount, order number and both user ids as extras.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.activities.PayActivity;
import com.melsabex.goodhost.adapter.order.MyOrderAdapter;
import com.melsabex.goodhost.bean.response.MyOrderResp;

import java.util.List;

final class UnpaidOrderAdapter extends MyOrderAdapter {
    final UnpaidOrderFragment fragment;

    UnpaidOrderAdapter(final UnpaidOrderFragment fragment, final Context ctx, final List<MyOrderResp.RowsBean> list, final boolean showDetail){
        super(ctx,list,showDetail);
        this.fragment=fragment;
    }

    @Override
    protected void onPay(final String price, final String orderNum, final String user1Id, final String user2Id) {
        Intent intent = new Intent(fragment.getActivity(),
                PayActivity.class);
        intent.putExtra("amount", price);
        intent.putExtra("ordernum", orderNum);
        intent.putExtra("user1id", user1Id);
        intent.putExtra("user2id", user2Id);
        // UnpaidOrderFragment.onActivityResult checks request code 1024. An OK result there
        // reloads the list from page 1, so the list is rebuilt after a successful return from the
        // pay screen.
        fragment.startActivityForResult(intent, 1024);
    }
}
