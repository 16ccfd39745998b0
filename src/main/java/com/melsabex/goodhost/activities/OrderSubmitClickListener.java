/*
 * Submits the older order screen's order request. The activity's isAllowed check runs first, then
 * a network check, and only after both pass is loading shown and the request sent, so the loading
 * shown here is the one OrderSubmitCallback clears.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.OrderResp;
import com.melsabex.goodhost.util.NetworkUtil;

class OrderSubmitClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    OrderSubmitClickListener(OrderActivityOld orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
        //do check here
        if (!activity.isAllowed()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        activity.showLoading("正在下单");
        ServerApi.createOrder(activity, activity.orderRequest, new OrderSubmitCallback(this, OrderResp.class, "下单"));
    }
}
