/*
 * Click handler for the cancel button on rows whose state is "8" in OrderAdapter. When the network
 * check passes, it shows a loading dialog stored on the adapter and asks ServerApi to change the
 * order's state to 8. It passes a CancelOrderCallback that points back to this listener so the
 * reply can update the adapter. With no network the click does nothing.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final MyOrderResp.RowsBean bean;
    /**
     * Row index at bind time, used by the callback to remove the order from the adapter's list.
     */
    final int position;

    CancelOrderClickListener(OrderAdapter adapter, MyOrderResp.RowsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(adapter.context)) {
            // The dialog is stored on the adapter because the callback dismisses
            // adapter.loadingDialog rather than a local.
            adapter.loadingDialog = new LoadingDialog(adapter.context, "", false);
            adapter.loadingDialog.showLoading();
            ServerApi.changeOrderState(adapter.context, bean.getOrderid(), 8, "", new CancelOrderCallback(this, ChangeOrderStateResp.class, ""));
            adapter.loadingDialog.dismissLoading();
        }
    }
}
