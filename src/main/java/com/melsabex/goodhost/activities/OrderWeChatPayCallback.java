/*
 * Turns the server's WeChat prepay response into a PayReq and hands it to the WeChat SDK. Error
 * codes other than 1 show an order failure toast instead.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.WeChatPayResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class OrderWeChatPayCallback extends ApiCallback<WeChatPayResp> {
    final PayActivity activity;

    OrderWeChatPayCallback(PayActivity activity, Class<WeChatPayResp> clazz, String msg) {
        super(clazz, msg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(WeChatPayResp payResp) {
        activity.dismissLoading();
        if (payResp.getError() == 1) {
            WeChatPayResp.ParmBean bean = payResp.getParm();
            // The app is registered with the app id the server returned, and that same id goes
            // into the request.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp(bean.getAppid());
            PayReq payReq = new PayReq();
            payReq.appId = bean.getAppid();
            payReq.partnerId = bean.getMch_id();
            payReq.prepayId = bean.getPrepay_id();
            // The package value is the fixed string the WeChat app-pay request uses. The other
            // fields are copied one-to-one from the server's parameters, so they must stay exactly
            // as the server signed them.
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = bean.getNonce_str();
            payReq.timeStamp = bean.getTimeSpan();
            payReq.sign = bean.getSign();
            api.sendReq(payReq);
        } else
            Toast.makeText(activity, "获取订单失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
