/*
 * Runnable that passes the order string to the Alipay SDK's payV2 and posts the returned result
 * map to the activity's handler.
 */
package com.melsabex.goodhost.activities;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayTask implements Runnable {
    final ChargeActivity activity;
    final String orderInfo;

    AlipayPayTask(ChargeActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Map<String, String> payXml = new PayTask(activity).payV2(orderInfo, true);
        Log.e("msp", payXml.toString());

        Message msg = new Message();
        // A what value of 1 is the only case AlipayResultHandler acts on, and obj carries the
        // result map it casts back.
        msg.what = 1;
        msg.obj = payXml;
        activity.handler.sendMessage(msg);
    }
}
