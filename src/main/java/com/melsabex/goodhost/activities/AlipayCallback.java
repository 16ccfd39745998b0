/*
 * Handles the server's Alipay order response. Error code 1 stores the returned sign string as the
 * pay activity's payParam and starts the payment thread. Any other code shows an order failure
 * toast.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.AlipayResp;

class AlipayCallback extends ApiCallback<AlipayResp> {
    final PayActivity activity;

    AlipayCallback(PayActivity activity, Class<AlipayResp> clazz, String msg) {
        super(clazz, msg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlipayResp alipayResp) {
        // Both success and failure dismiss the loading indicator before anything else, so it
        // closes whatever the outcome.
        activity.dismissLoading();
        if (alipayResp.getError() == 1) {
            Log.e("Alipay", alipayResp.getSignStr());
            activity.payParam = alipayResp.getSignStr();
            activity.startPaymentThread();
        } else
            Toast.makeText(activity, "获取订单失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
