/*
 * Handles the reply to a driver position request on the address screen. Error 1 draws the
 * position. A null or any other reply shows the server message or a generic failure. A Volley
 * failure shows the generic failure toast, so every failure is reported to the user.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.DriverPositionResp;

class SDAddressLocationCallback extends ApiCallback<DriverPositionResp> {

    final SDAddressActivity activity;

    SDAddressLocationCallback(SDAddressActivity activity, Class aClass, String s) {
        super(aClass, s);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DriverPositionResp object) {
        if (object != null && object.getError() == 1) {
            activity.showDriverPosition(object);
        } else {
            // This branch also runs when object is null, which shows the failure message.
            Toast.makeText(activity, object != null ? object.getErrorMsg() : "请求失败", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    public void onFail(VolleyError e) {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
