/*
 * On a save tap, it refreshes the contacts, validates the form and sends the address, coordinates
 * and destinations to the server under the request name used for logging.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.AddRouteResp;
import com.melsabex.goodhost.util.NetworkUtil;

/** Saves the route after validating the form fields. */
class AddRouteSaveClickListener implements View.OnClickListener {
    final AddRouteActivity activity;

    AddRouteSaveClickListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs before validateInput, so whatever saveContacts updates is already in place
        // when the input is checked and sent.
        activity.saveContacts();
        // Because && short-circuits, the network check runs only after validation passes. If
        // either check fails, nothing is sent and no loading indicator appears.
        if (activity.validateInput() && NetworkUtil.isNetworkAvailable(activity)) {
            activity.showLoading("正在保存");

            ServerApi.addRoute(activity, activity.address, activity.latitude, activity.longitude,
                    activity.destinations, new AddRouteSaveCallback(this, AddRouteResp.class, "添加路线"));
        }
    }
}
