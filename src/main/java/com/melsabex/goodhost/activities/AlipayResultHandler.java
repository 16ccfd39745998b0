/*
 * Handler that turns an Alipay result map, received as a message with what 1, into a PayResult and
 * logs its raw result. It shows a failure toast whenever the status is anything but the success
 * code; a successful payment gets no message here.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melsabex.goodhost.bean.request.PayResult;

import java.util.Map;

class AlipayResultHandler extends Handler {
    final ChargeActivity activity;

    AlipayResultHandler(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        PayResult result;
        switch (message.what) {
            case 1:
                // The cast relies on the sender having put the SDK's result map in obj.
                result = new PayResult((Map) message.obj);
                Log.e("Alipay22", result.getResult());
                // "9000" is the status of a successful payment
                if (!TextUtils.equals(result.getResultStatus(), "9000")) {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Other message codes are ignored.
            default:
        }
    }
}
