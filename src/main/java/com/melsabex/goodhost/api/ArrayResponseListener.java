/*
 * Adapts Volley's JSON-array reply to an ApiCallback by passing the JSONArray itself to onSuccess,
 * with no Gson conversion and no logging, unlike object replies.
 */
package com.melsabex.goodhost.api;

import com.android.volley.Response;

import org.json.JSONArray;

class ArrayResponseListener implements Response.Listener<JSONArray> {
    final ApiCallback callback;

    ArrayResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONArray array) {
        deliverArray(array);
    }

    public void deliverArray(JSONArray array) {
        callback.onSuccess(array);
    }
}
