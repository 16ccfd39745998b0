/*
 * Sends the cancel request for activity.orderId when a network is available, using 7 as the state
 * argument and the selected reason, and shows a loading indicator that CancelReasonCallback
 * dismisses; otherwise a click does nothing.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;
import com.melsabex.goodhost.util.NetworkUtil;

class CancelReasonClick implements View.OnClickListener {

    final CancelReasonActivity activity;
    CancelReasonClick(CancelReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //根据orderId，进行订单取消操作
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.showLoading("正在请求");
            ServerApi.changeOrderState(activity, activity.orderId, 7, activity.getSelectedReason(),
                    new CancelReasonCallback(this, ChangeOrderStateResp.class, "取消订单"));
        }
    }
}
