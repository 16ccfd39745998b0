/*
 * Receives the driver-list reply and shows either the drivers or the empty view. Both callbacks
 * first check that the activity is still alive, so a reply that arrives after the screen has
 * closed touches no views.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyDriverResp;
import com.melsabex.goodhost.config.AppUtils;

class MyDriverResponseListener extends ApiCallback<MyDriverResp> {
    final MyDriverActivity activity;

    MyDriverResponseListener(MyDriverActivity activity, Class<MyDriverResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyDriverResp resp) {
        if (AppUtils.isActivityAlive(activity)) {
            activity.dismissLoading();
            // Unlike the other listeners, resp is not null-checked here, so a null body would
            // throw.
            if (resp.getError().equals("1")) {
                // An empty list counts as success but still shows the empty view rather than an
                // empty list.
                if (resp.getVal().size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // The empty view is hidden before drawing, so a previous empty state does not
                    // cover the new rows.
                    activity.emptyView.setVisibility(View.GONE);
                    activity.showDrivers(resp);
                }
            } else {
                // Any error code other than "1" shows both the empty view and a toast.
                activity.emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // On a network failure, emptyView keeps whatever visibility it already had. Only the
        // spinner and a toast change.
        if (AppUtils.isActivityAlive(activity)) {
            activity.dismissLoading();
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

}
