/*
 * Saves the edited route. It copies each row's contact and phone text into the matching points
 * entry, then validates the destinations. Only if the network is available does it show a loading
 * indicator and send the route id, the start point and all points. RouteEditSaveCallback handles
 * the reply.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.EditText;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.RouteEditResp;
import com.melsabex.goodhost.util.NetworkUtil;

class RouteEditSaveClickListener implements View.OnClickListener {

    final RouteEditActivity activity;

    RouteEditSaveClickListener(RouteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The typed contact and phone of each stop go into its request first, as on the add screen.
        for (int i = 0; i < activity.endViews.size(); i++) {
            // Relies on points and endViews having equal length and the same order: the row at
            // index i fills points entry i.
            activity.points.get(i).Contacts = ((EditText) activity.endViews.get(i).findViewById(R.id.contact)).getText().toString();
            activity.points.get(i).Tel = ((EditText) activity.endViews.get(i).findViewById(R.id.tel)).getText().toString();
        }
        if (activity.validateEndPoints()) {
            // With no network nothing is sent, and no message is shown here.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                activity.showLoading("正在保存");
                ServerApi.editRoute(activity, activity.route.getRouteid(),
                        activity.startAddress, activity.startLat, activity.startLng,
                        activity.points, new RouteEditSaveCallback(this, RouteEditResp.class, "编辑路线"));
            }
        }
    }
}
