/*
 * Runs an Alipay SDK payment and posts the result map to the pay activity's handler as a message
 * with what set to 1.
 */
package com.melsabex.goodhost.activities;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayTask implements Runnable {
    final PayActivity activity;
    final String payInfo;

    AlipayTask(PayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, so run() must not be called on the main
        // thread.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.e("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
