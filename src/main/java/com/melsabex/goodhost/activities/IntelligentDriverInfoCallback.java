/*
 * Fills the monitoring screen's driverInfo, which the shortcut listeners pass on to the screens
 * they open. Only a non-null reply with error 1 replaces it, so a failed or rejected request keeps
 * the previous value.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;

/** Stores the driver info response for intelligent monitoring features. */
class IntelligentDriverInfoCallback extends ApiCallback<MyDriverInfoResp> {
    final IntelligentMonitoringActivity activity;

    IntelligentDriverInfoCallback(IntelligentMonitoringActivity activity, Class responseClass, String tag) {
        super(responseClass, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyDriverInfoResp resp) {
        if (resp != null && resp.getError() == 1) {
            activity.driverInfo = resp;
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // Silently fail
    }
}
