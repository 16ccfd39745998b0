/*
 * Base class for handling one request's result. A subclass implements onSuccess and onFail, and
 * the getters wrap the subclass in Volley listeners for object, array or error replies; all three
 * share this object's fields.
 */
package com.melsabex.goodhost.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ApiCallback<T> {
    /**
     * Gson target class for object replies; ObjectResponseListener converts each reply into an
     * instance of it.
     */
    Class responseClass;
    String logTag;
    Context context;

    public ApiCallback(Class<T> responseClass, String logTag) {
        this.responseClass = responseClass;
        this.logTag = logTag;
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(VolleyError error);


    public Response.ErrorListener getErrorListener() {
        return new ErrorResponseListener(this);
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return new ObjectResponseListener(this);
    }

    public Response.Listener<JSONArray> getArrayListener() {
        return new ArrayResponseListener(this);
    }

    /**
     * Must be called before any reply arrives, because the object and error listeners read
     * context's class name for their log tags; every RequestHelper method calls it first.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
