/*
 * Handles a JSON-object reply by logging its text, converting it with Gson into the callback's
 * responseClass, and passing the result to onSuccess.
 */
package com.melsabex.goodhost.api;

import android.util.Log;

import com.android.volley.Response;
import com.melsabex.goodhost.config.GsonUtils;

import org.json.JSONObject;

class ObjectResponseListener implements Response.Listener<JSONObject> {
    final ApiCallback callback;

    ObjectResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject object) {
        deliverObject(object);
    }

    public void deliverObject(JSONObject object) {
        Log.e(callback.context.getClass().getSimpleName() + " ---onResponse: " + callback.logTag, object.toString());
        // Converts the reply through its JSON text so GsonUtils can map it onto responseClass, the
        // class given to the ApiCallback constructor.
        Object response = GsonUtils.fromJson(object.toString(), callback.responseClass);
        callback.onSuccess(response);
    }
}
