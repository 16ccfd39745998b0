/*
 * Sends the cancel request for the order only when a network is available, using 7 as the state
 * argument and the selected reason, and shows a loading indicator that CancelReason2Callback
 * dismisses; with no network a click does nothing.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;
import com.melsabex.goodhost.util.NetworkUtil;

/**
 * 提交取消请求
 */
class CancelReason2Click implements View.OnClickListener {

    final CancelReason2Activity activity;
    CancelReason2Click(CancelReason2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable(activity)) {
            activity.showLoading("正在请求");
            //根据订单编号，对其进行取消
            ServerApi.changeOrderState(activity, activity.orderId, 7, activity.getSelectedReason(),
                    new CancelReason2Callback(this, ChangeOrderStateResp.class, "取消订单"));
        }
    }
}
