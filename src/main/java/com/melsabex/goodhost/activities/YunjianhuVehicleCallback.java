/*
 * Receives the vehicle position reply as a JSON array and uses only its first object. An empty
 * object shows a failure toast. Otherwise the object is parsed with Gson into the activity's
 * monitorInfo, the driver marker is drawn, and reverse geocoding starts. Loading is dismissed
 * first on both success and failure.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.YunjianhuResp;
import com.melsabex.goodhost.config.GsonUtils;
import com.melsabex.goodhost.util.EmptyChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YunjianhuVehicleCallback extends ApiCallback<JSONArray> {
    final YunjianhuActivity activity;

    YunjianhuVehicleCallback(YunjianhuActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        activity.dismissLoading();
        try {
            JSONObject object = response.getJSONObject(0);
            if (EmptyChecker.isEmptyJson(object)) {
                Toast.makeText(activity, "车辆位置获取失败", Toast.LENGTH_SHORT).show();
            } else {
                // monitorInfo is assigned before the marker is shown because the marker popup
                // reads it.
                activity.monitorInfo = GsonUtils.fromJson(object.toString(), YunjianhuResp.class);
                activity.showDriverMarker();
                activity.reverseGeocode();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(VolleyError err) {
        activity.dismissLoading();
        Toast.makeText(activity, "车辆位置获取失败", Toast.LENGTH_SHORT).show();
    }
}
