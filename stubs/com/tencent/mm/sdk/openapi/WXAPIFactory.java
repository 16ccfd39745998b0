// Stand-in for the old WeChat SDK's WXAPIFactory and its IWXAPI. There is no WeChat: a PayReq is
// answered "not paid" (errCode -2, user cancelled) by starting the app's
// <package>.wxapi.WXPayEntryActivity with the int extra "errCode", as WeChat would call back.
// Only a test's own call to setNextPayResultForTest changes the answer, for the next payment only.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static final String EXTRA_ERR_CODE = "errCode";
    private static final int ERR_USER_CANCEL = -2;

    private static Integer nextPayResult;

    /** Test hook: the next payment answers errCode (0 = paid) instead of -2. */
    public static synchronized void setNextPayResultForTest(int errCode) {
        nextPayResult = errCode;
    }

    private static synchronized int takePayResult() {
        int result = nextPayResult == null ? ERR_USER_CANCEL : nextPayResult;
        nextPayResult = null;
        return result;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only payments are answered here; the SDK passes every request type to WeChat.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, takePayResult());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
