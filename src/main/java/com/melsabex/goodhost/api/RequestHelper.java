/*
 * Builds Volley JSON requests, wires each one to the given ApiCallback's listeners, and queues it
 * on the application's shared request queue. Every method first stores the context in the callback
 * and calls cancelAll on the queue with the context's full class name. It then tags the new
 * request with the context's simple class name and adds it to the queue. postSigned also signs the
 * parameters with an MD5 digest and a timestamp; postJson and postJsonCustom send their map
 * unsigned, and getJson sends a GET with no body.
 */
package com.melsabex.goodhost.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melsabex.goodhost.MyApplication;
import com.android.volley.toolbox.JsonArrayRequest;
import com.melsabex.goodhost.util.Md5Util;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 对http请求进行一层封装，隐藏使用volley的具体细节
 */
public class RequestHelper {

    public static String TAG = "URL_REQUEST";
    /**
     * Holds the last request built by postSigned; the other methods leave it unchanged.
     */
    public static JsonObjectRequest currentRequest;


    public static void postSigned(final Context context, String url, Map<String, String> params, ApiCallback apiCallback) {
        // Sorting by key with StringKeyComparator fixes the order in which values enter the signed
        // text. The same params therefore give the same digest for a given timestamp.
        Map<String, String> treeMap = new TreeMap<>(new StringKeyComparator());
        treeMap.putAll(params);
        Set<Map.Entry<String, String>> entries = treeMap.entrySet();
        long timestamp = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();
        // The signed text is two fixed strings, then the timestamp, then each value in key order;
        // keys are not included. For example, {b=2, a=1} at timestamp 1000 appends "1000", then
        // "1", then "2".
        buffer.append("YOUR_APP_KEY").append("YOUR_APP_SECRET").append(timestamp);
        for (Map.Entry<String, String> mapEntry : entries) {
            buffer.append(mapEntry.getValue());

        }
        // sign and timestamp are written into the caller's map, so the map must be mutable and
        // still holds both entries afterwards. They are added after hashing, so neither is part of
        // the signed text.
        params.put("sign", Md5Util.md5(buffer.toString()).toUpperCase());
        params.put("timestamp", timestamp + "");
        Log.e(TAG, "PostUrl: " + url);
        Log.e(TAG, "PostParams: " + params.toString());
        apiCallback.setContext(context);
        MyApplication.getInstance().getRequestQueue().cancelAll(context.getClass().getName());
        // Built after sign and timestamp were added, so both travel in the POST body.
        JSONObject object = new JSONObject(params);
        currentRequest = new JsonObjectRequest(Request.Method.POST, url, object, apiCallback.getResponseListener(),
                apiCallback.getErrorListener());
        currentRequest.setTag(context.getClass().getSimpleName());
        MyApplication.getInstance().getRequestQueue().add(currentRequest);
    }

    /**
     * Posts a JSON object body but expects a JSON array back, so the reply goes to the callback's
     * array listener without conversion.
     */
    public static void postJsonCustom(final Context context, String url, Map<String, Object> params, ApiCallback apiCallback) {
        apiCallback.setContext(context);
        MyApplication.getInstance().getRequestQueue().cancelAll(context.getClass().getName());
        JSONObject object = new JSONObject(params);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, object, apiCallback.getArrayListener(),
                apiCallback.getErrorListener());
        request.setTag(context.getClass().getSimpleName());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    public static void getJson(final Context context, String url, ApiCallback apiCallback) {
        apiCallback.setContext(context);
        MyApplication.getInstance().getRequestQueue().cancelAll(context.getClass().getName());
        // The null body is cast to JSONObject so the compiler picks the JSONObject constructor
        // overload.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, apiCallback.getResponseListener(),
                apiCallback.getErrorListener());
        request.setTag(context.getClass().getSimpleName());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Behaves exactly like getJson: a GET whose object reply is converted to the callback's
     * responseClass.
     */
    public static void requestByUrl(final Context context, String url, ApiCallback apiCallback) {
        getJson(context, url, apiCallback);
    }

    /**
     * Like postSigned without signing; Object values allow nested JSON values in the body.
     */
    public static void postJson(final Context context, String url, Map<String, Object> params, ApiCallback apiCallback) {
        apiCallback.setContext(context);
        MyApplication.getInstance().getRequestQueue().cancelAll(context.getClass().getName());
        JSONObject object = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, apiCallback.getResponseListener(),
                apiCallback.getErrorListener());
        request.setTag(context.getClass().getSimpleName());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

}
