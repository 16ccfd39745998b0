/*
 * Receives WeChat SDK callbacks. The activity hands its launching intent, and any intent delivered
 * to it later, to the SDK, which calls back onResp. onResp broadcasts a successful payment or
 * toasts a cancel or failure, then closes the screen.
 */
package com.melsabex.goodhost.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：支付成功时发出 BROADCAST_WECHAT_PAY_SUCCESS（支付和充值界面在监听），然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** errCode 0 paid, -2 cancelled, anything else failed. Only a payment counts as success. */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            Intent intent = new Intent("BROADCAST_WECHAT_PAY_SUCCESS");
            intent.putExtra("errCode", resp.errCode);
            sendBroadcast(intent);
        } else if (resp.errCode == -2) {
            Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        // Runs for every outcome, so the screen closes after any response.
        finish();
    }
}
