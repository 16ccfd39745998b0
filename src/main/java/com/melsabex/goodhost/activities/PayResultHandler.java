/*
 * Receives the pay result on the pay screen. A message whose what is 1 carries the raw result map,
 * which is wrapped in PayResult; status "9000" shows a success toast and dialog, and any other
 * status shows a failure toast.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melsabex.goodhost.bean.request.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final PayActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so this must
     * be created on a thread that has one; messages are then handled there.
     */
    PayResultHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Log.e("Alipay22", payResult.getResult());
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    new PaySuccessDialog(this, activity, "提示", "支付成功").hideCancelButton();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }
}
