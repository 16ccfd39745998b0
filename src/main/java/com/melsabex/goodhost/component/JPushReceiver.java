/*
 * Receives broadcasts from the JPush SDK and dispatches them by action. Custom messages and
 * delivered notifications are forwarded as raw strings on the default EventBus. An opened
 * notification starts an activity chosen by the orderState field of its JSON extras. Other actions
 * are only logged. A delivered vehicle-alarm notification also increments a counter kept in the
 * application's preferences, and printBundle and logMessage only build log output.
 */
package com.melsabex.goodhost.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.activities.HuoyuanActivity;
import com.melsabex.goodhost.activities.IntelligentMonitoringActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.MyOrderActivity;
import com.melsabex.goodhost.bean.extra.Tongzhi;
import com.google.gson.Gson;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义极光推送接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    public static String TAG = "[JPush Receiver]";


    /**
     * Each branch compares the intent action with one JPush action constant; the first match wins,
     * and an unknown action falls through to a debug log.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() +
                ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The message body is posted to the EventBus as a plain String, so subscribers receive
            // it by the String event type rather than a typed event.
            logMessage(context, bundle);
            String result = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            Log.e("自定义消息", result);
            EventBus.getDefault().post(result);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The extras string is the notification's JSON payload; it is parsed into Tongzhi only
            // to read orderState, and the unparsed string is what gets posted.
            Tongzhi tongzhi = new Gson().fromJson(extras, Tongzhi.class);
            if(tongzhi.getOrderState().equals("车辆报警")){
                // 累计车辆报警通知的数量
                SharedPreferences preferences= MyApplication.getInstance().getPreferences();
                // Reads key count from the application's preferences, using 0 when it is absent,
                // and writes back that value plus one; for example, a stored 2 becomes 3.
                int count=preferences.getInt("count",0);
                count++;
                MyApplication.getInstance().saveInt("count",count);
            }
            // Every delivered notification is posted, whatever its orderState.
            EventBus.getDefault().post(extras);
            Log.e("自定义通知", extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // orderState values map to screens as follows: 1 opens MyOrderActivity, 6 opens
            // MainActivity, the driver-signup text opens HuoyuanActivity and the vehicle-alarm
            // text opens IntelligentMonitoringActivity; any other value opens nothing.
            if (extras != null) {
                Gson gson = new Gson();

                Tongzhi tongzhi = gson.fromJson(extras, Tongzhi.class);
                if(tongzhi.getOrderState().equals("1")){
                    Intent openIntent = new Intent(context, MyOrderActivity.class);
                    // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required to start an activity from it.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                }else  if(tongzhi.getOrderState().equals("6")){
                    Intent openIntent = new Intent(context, MainActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                }else  if(tongzhi.getOrderState().equals("司机报名货源")){
                    Intent openIntent = new Intent(context, HuoyuanActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                }else  if(tongzhi.getOrderState().equals("车辆报警")){
                    Intent openIntent = new Intent(context, IntelligentMonitoringActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connection state is read from the intent itself and defaults to false when the
            // extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per extra. The notification id is read as an int and the connection
        // flag as a boolean, because reading them as strings would give null. The JSON extras are
        // expanded into one line per top-level key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extras string is skipped with an info log instead of being handed to
                // the JSON parser.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // Malformed JSON only logs an error; lines already appended stay in the result.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each line repeats the bundle key, then shows the JSON key and its
                        // optString value; for example, a payload {"a":1} gives value: [a - 1].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 打印自定义消息及其附加数据
    private void logMessage(Context context, Bundle bundle) {
        // Used only by the custom-message branch, to log the message together with its extras.
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, msg + ":" + extras.toString());
    }
}
