/*
 * Handles the reply to AssumptionActivity's fuel request. In both outcomes it dismisses the
 * activity's loading dialog. On success it keeps the parsed record in activity.oilResp and copies
 * eight of its figures into the activity's text views. On failure it only shows a short "请求失败"
 * toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.YunyouhaoResp;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses the first array element (the device asked for) into a YunyouhaoResp and fills the
 * fuel and mileage figures.
 */
class AssumptionOilListener extends ApiCallback<JSONArray> {
    final AssumptionActivity activity;

    AssumptionOilListener(AssumptionActivity activity, Class<JSONArray> responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray jsonArray) {
        // Dismissed first, so the dialog closes even when the reply is empty or cannot be parsed.
        activity.loadingDialog.dismiss();
        // An empty or null array leaves the figures as they were.
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        try {
            // The first element is turned back into JSON text and handed to Gson; a JSONException
            // here leaves oilResp and every figure untouched.
            activity.oilResp = new Gson().fromJson(jsonArray.getJSONObject(0).toString(), YunyouhaoResp.class);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return;
        }
        YunyouhaoResp resp = activity.oilResp;
        // Each figure is shown exactly as String.valueOf renders it, with no units, rounding or
        // formatting added.
        activity.costText.setText(String.valueOf(resp.getOilFee()));
        activity.totalOilText.setText(String.valueOf(resp.getOilCount()));
        activity.avgOilText.setText(String.valueOf(resp.getOilAvg()));
        activity.mileageText.setText(String.valueOf(resp.getDistance()));
        activity.durationText.setText(String.valueOf(resp.getFireTime()));
        activity.accelerateText.setText(String.valueOf(resp.getUpSeepCount()));
        activity.decelerateText.setText(String.valueOf(resp.getDownSeepCount()));
        activity.refuelText.setText(String.valueOf(resp.getHurryOilCount()));
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
