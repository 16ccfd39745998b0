/*
 * Reply handler for the order submission from the older order screen; on success and on failure it
 * only clears the loading indicator that OrderSubmitClickListener showed before sending.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.OrderResp;

class OrderSubmitCallback extends ApiCallback<OrderResp> {
    final OrderSubmitClickListener holder;

    OrderSubmitCallback(OrderSubmitClickListener orderSubmitClickListener, Class<OrderResp> tClass, String feature) {
        super(tClass, feature);
        this.holder = orderSubmitClickListener;
    }

    @Override
    public void onSuccess(OrderResp result) {
        holder.activity.dismissLoading();
    }

    @Override
    public void onFail(VolleyError error) {
        holder.activity.dismissLoading();
    }
}
