/*
 * Receives the cloud-check results as a JSONArray, rebuilds the activity's list from it and then
 * calls fillCheckItems so the screen shows the new list.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.YunTijianResp;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses each array element into a YunTijianResp and puts it in the activity's results, in place of
 * those of an earlier check.
 */
class CloudCheckListCallback extends ApiCallback<JSONArray> {
    final CloadCheckActivity activity;

    CloudCheckListCallback(CloadCheckActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray jsonArray) {
        // A null array leaves both the old results and the screen untouched.
        if (jsonArray != null) {
            Gson gson = new Gson();
            // Clearing first means an empty array produces an empty list, and the items are still
            // refreshed.
            this.activity.checkResults.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                YunTijianResp resp;
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    resp = gson.fromJson(jsonObject.toString(), YunTijianResp.class);
                    this.activity.checkResults.add(resp);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            this.activity.fillCheckItems();
        }
    }

    /**
     * On a network failure the previous results stay on screen.
     */
    @Override
    public void onFail(VolleyError volleyError) {

    }
}
