/*
 * Opens the phone dialer pre-filled with the order's user phone number and records that number in
 * the adapter's phone field. ACTION_DIAL only fills in the dialer, so no call permission is
 * needed.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsabex.goodhost.bean.response.MyOrderResp;

class DialClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final MyOrderResp.RowsBean bean;

    DialClickListener(OrderAdapter adapter, MyOrderResp.RowsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getUserTel()));
        adapter.phone = bean.getUserTel();
        adapter.context.startActivity(intent);

    }
}
