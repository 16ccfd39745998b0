/*
 * Receives the saved-route reply. It stores the list on the activity, where
 * MyRouteItemClickListener resolves taps, and switches between the empty state and the drawn
 * routes.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyRouteResp;

class MyRouteResponseListener extends ApiCallback<MyRouteResp> {
    final MyRouteActivity activity;

    MyRouteResponseListener(MyRouteActivity activity, Class<MyRouteResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyRouteResp resp) {
        activity.dismissLoading();
        if (resp != null && resp.getError().equals("1")) {
            // The list is stored even when empty, so item clicks find a non-null list after any
            // successful reply.
            activity.routes = resp.getVal();
            if (resp.getVal().size() == 0) {
                activity.setEmptyState(true);
            } else {
                activity.setEmptyState(false);
                activity.showRoutes(resp.getVal());
            }
        } else {
            // Error replies and null bodies leave routes at its previous value but still show the
            // empty state and a toast.
            activity.setEmptyState(true);
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        activity.dismissLoading();
        // This matches the error branch, so the retry view appears for both kinds of failure.
        activity.setEmptyState(true);
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }

}
