/*
 * Listens for incoming SMS broadcasts, rebuilds each message from its PDUs and takes the first run
 * of six consecutive digits in the body. The code is passed to LoginActivity.fillPassword only
 * when the context handed to onReceive is a LoginActivity; otherwise a match is discarded.
 */
package com.melsabex.goodhost.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.melsabex.goodhost.activities.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从收到的短信中提取6位数字验证码并填入登录界面
 */
public class SMSReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object[] pdus = (Object[]) bundle.get("pdus");
                for (Object pdu : pdus) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                    String msg = sms.getMessageBody();
                    String phone = sms.getOriginatingAddress();

                    // The pattern is unanchored, so in a body such as code 1234567 it matches the
                    // first six digits, 123456; longer digit runs are cut rather than rejected.
                    Pattern p = Pattern.compile("[0-9]{6}");
                    Matcher m = p.matcher(msg);
                    if (m.find()) {
                        String result = m.group();
                        if (context instanceof LoginActivity) {
                            LoginActivity activity = (LoginActivity) context;
                            activity.fillPassword(result);
                        }
                    }

                }
            }
        }
    }
}
