/*
 * Submits the order once the input check, the extra-fee check and the network check pass. It then
 * disables the confirm button against repeat taps, shows a loading indicator, sets orderType to 1
 * and sends the request through ServerApi.createOrder.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.OrderResp;
import com.melsabex.goodhost.util.NetworkUtil;

class SubmitOrderClickListener implements View.OnClickListener {

    final OrderActivity activity;

    SubmitOrderClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The checks run left to right and stop at the first failure, so the network is only
        // checked when both input checks pass.
        if (!activity.checkOrderInputs() || !activity.checkExtraFees() || !NetworkUtil.isNetworkAvailable(activity))
            return;

        //禁止下单
        activity.confirmText.setClickable(false);

        activity.showLoading("正在下单");

        activity.orderReq.orderType = 1;

        ServerApi.createOrder(activity, activity.orderReq, new SubmitOrderCallback(SubmitOrderClickListener.this,
                OrderResp.class,
                "下单"));
    }
}
