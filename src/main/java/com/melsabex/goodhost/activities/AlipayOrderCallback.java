/*
 * Handles the server's reply to an Alipay order request from ChargeActivity. Every reply first
 * hides the loading indicator. When error equals 1, the signed order string is stored in payData
 * and the payment thread is started. Any other code shows an order-failure toast, and a network
 * failure only hides the indicator.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AlipayResp;

class AlipayOrderCallback extends ApiCallback<AlipayResp> {
    final ChargeActivity activity;

    AlipayOrderCallback(ChargeActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlipayResp alipayResp) {
        this.activity.dismissLoading();
        if (alipayResp.getError() == 1) {
            Log.e("Alipay", alipayResp.getSignStr());
            this.activity.payData = alipayResp.getSignStr();
            this.activity.startPayThread();
        } else {
            Toast.makeText(this.activity, "获取订单失败", 0).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        this.activity.dismissLoading();
    }
}
