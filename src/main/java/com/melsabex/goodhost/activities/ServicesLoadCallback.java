/*
 * Loads the rescue service list for FaChuActivity and builds the adapter that
 * FaChuRescueItemClickListener refreshes and ServiceOkListener reads through serviceList.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.RescueServiceAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.RescueServiceResp;

class ServicesLoadCallback extends ApiCallback<RescueServiceResp> {
    final FaChuActivity activity;

    ServicesLoadCallback(FaChuActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RescueServiceResp resp) {
        // Only null is rejected, so any non-null reply is taken as the list whatever its error
        // code.
        if (resp == null) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.serviceList = resp.getVal();
        // serviceList and serviceAdapter are set together, so both use the same list object.
        activity.serviceAdapter = new RescueServiceAdapter(activity, activity.serviceList);
    }

    @Override
    public void onFail(VolleyError volleyError) {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
