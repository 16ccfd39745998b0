/*
 * Turns a WeChat prepay reply into a payment request. After the loading indicator is hidden, error
 * 1 builds a PayReq from the returned parameters and sends it through the WeChat SDK. Other codes
 * show an order-failure toast, and a network failure only hides the indicator.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.WeChatPayResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WeChatPayCallback extends ApiCallback<WeChatPayResp> {
    final ChargeActivity activity;

    WeChatPayCallback(ChargeActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(WeChatPayResp weChatPayResp) {
        this.activity.dismissLoading();
        if (weChatPayResp.getError() == 1) {
            WeChatPayResp.ParmBean wechatParm = weChatPayResp.getParm();
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, null);
            // The app is registered with the app id from the reply before sendReq, so the request
            // goes out under that same id.
            api.registerApp(wechatParm.getAppid());
            PayReq req = new PayReq();
            req.appId = wechatParm.getAppid();
            req.partnerId = wechatParm.getMch_id();
            req.prepayId = wechatParm.getPrepay_id();
            // The package value is a fixed literal and is not taken from the reply.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wechatParm.getNonce_str();
            req.timeStamp = wechatParm.getTimeSpan();
            req.sign = wechatParm.getSign();
            api.sendReq(req);
        } else {
            Toast.makeText(this.activity, "获取订单失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        this.activity.dismissLoading();
    }
}
