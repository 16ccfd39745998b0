/*
 * A click handler that opens the dialer with the phone number of one order row; it can be built
 * from either order list adapter.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsabex.goodhost.bean.response.MyOrderResp;

/**
 * Opens the dialer with the phone number of the order's driver; used by both order list adapters.
 */
class ContactClickListener implements View.OnClickListener {

    /**
     * Only the adapter's context is kept, which lets both constructors share the same fields and
     * onClick.
     */
    final Context context;
    final MyOrderResp.RowsBean bean;

    ContactClickListener(MyOrderAdapter adapter, MyOrderResp.RowsBean bean) {
        this.context = adapter.context;
        this.bean = bean;
    }

    ContactClickListener(SimpleOrderAdapter adapter, MyOrderResp.RowsBean bean) {
        this.context = adapter.context;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean is captured when the listener is built, so the number follows that row, not its
        // position.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getUserTel()));
        context.startActivity(intent);
    }
}
