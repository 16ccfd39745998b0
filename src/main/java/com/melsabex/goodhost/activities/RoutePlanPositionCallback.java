/*
 * Handles the reply to each driver position poll. Error 1 draws the position. Error 3 sets
 * isActive to false, which stops RoutePlanHandler's loop, and tells the user live position is not
 * supported. Other replies and network failures are ignored, and polling goes on.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.DriverPositionResp;

class RoutePlanPositionCallback extends ApiCallback<DriverPositionResp> {

    final RoutePlanActivity activity;

    RoutePlanPositionCallback(RoutePlanActivity activity, Class aClass, String s) {
        super(aClass, s);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DriverPositionResp object) {
        if (object != null && object.getError() == 1) {
            activity.showDriverPosition(object);
        } else if (object != null && object.getError() == 3) {
            activity.isActive = false;
            Toast.makeText(activity, "暂不支持实时位置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError e) {
    }
}
