/*
 * Handles the fee quote on CarBrandActivity. The loading indicator is hidden on every outcome. A
 * null reply, any error code other than 1, or a network failure shows a request-failed toast. A
 * good reply is kept in feeResp before its travel price is shown.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.OrderFeeResp;

class OrderFeeCallback extends ApiCallback<OrderFeeResp> {
    final CarBrandActivity activity;

    OrderFeeCallback(CarBrandActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderFeeResp orderFeeResp) {
        this.activity.dismissLoading();
        if (orderFeeResp == null || orderFeeResp.getError() != 1) {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.feeResp = orderFeeResp;
            this.activity.showTravelPrice(orderFeeResp.getTravelprice());
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        this.activity.dismissLoading();
        Toast.makeText(this.activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
