/*
 * Turns a Volley failure into ApiCallback.onFail after logging it under a tag built from the
 * context's class name and the callback's logTag.
 */
package com.melsabex.goodhost.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final ApiCallback callback;

    ErrorResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Expects callback.context to have been set; it is read here before onFail is reached.
        Log.e(callback.context.getClass().getSimpleName() + " ---onFail: " + callback.logTag, error.toString());
        callback.onFail(error);
    }
}
