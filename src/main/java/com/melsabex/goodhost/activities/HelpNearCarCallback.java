/*
 * Handles the nearby car list for HelpActivity. On a non-null reply with error code 1, it adds map
 * markers and keeps the list as resources. It then writes each entry's distance from the current
 * location and shows the list through a new NearCarAdapter.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melsabex.goodhost.adapter.NearCarAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.NearResurceCarResp;
import com.melsabex.goodhost.util.FormatUtils;

class HelpNearCarCallback extends ApiCallback<NearResurceCarResp> {
    final HelpActivity activity;

    HelpNearCarCallback(HelpActivity activity, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(NearResurceCarResp resp) {
        activity.loadingDialog.close();
        if (resp == null || resp.getError() != 1) {
            Toast.makeText(activity, resp == null ? "请求失败" : resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Markers and the list rows both come from resp.getVal().
        activity.addMarkers(resp.getVal());
        activity.resources = resp.getVal();

        LatLng currentLatLng = new LatLng(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude());
        for (int j = 0; j < activity.resources.size(); j++) {
            // Coordinates arrive as strings. A value Double.parseDouble cannot read throws
            // NumberFormatException and stops the loop.
            LatLng temp = new LatLng(Double.parseDouble(activity.resources.get(j).getLat()),
                    Double.parseDouble(activity.resources.get(j).getLng()));
            // DistanceUtil returns metres, so dividing by 1000 gives km; e.g. 2345.6 m becomes
            // 2.3456 before formatting, and "km" is appended afterwards.
            Double distance = DistanceUtil.getDistance(currentLatLng, temp) / 1000;
            activity.resources.get(j).setDistance(FormatUtils.formatTwoDecimals(distance + "") + "km");
        }

        activity.helpAdapter = new NearCarAdapter(activity, activity.resources);
        activity.listView.setAdapter(activity.helpAdapter);
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
