package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.RouteEditResp;
import com.melsabex.goodhost.util.NetworkUtil;

/**
 * Saves the edited route only when the end points validate and a network is available.
 */
class RouteEditSaveClickListener implements View.OnClickListener {

    final RouteEditActivity activity;

    RouteEditSaveClickListener(RouteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateEndPoints()) {
            // With no network nothing happens, not even a message.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                activity.showLoading("正在保存");
                // Sends the start address, the coordinates and every stop in points, in list
                // order.
                ServerApi.editRoute(activity, activity.route.getRouteid(),
                        activity.startAddress, activity.startLat, activity.startLng,
                        activity.points, new RouteEditSaveCallback(this, RouteEditResp.class, "编辑路线"));
            }
        }
    }
}
