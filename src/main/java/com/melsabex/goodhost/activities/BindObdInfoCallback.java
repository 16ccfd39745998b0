/*
 * Fills the device input box with the OBD id from the driver-info reply when the error code is 1.
 * Otherwise it shows the server's message, or a generic failure toast for a null reply or a
 * network failure, and the loading dialog closes first in every case.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;

class BindObdInfoCallback extends ApiCallback<MyDriverInfoResp> {

    final BindObdActivity activity;
    BindObdInfoCallback(BindObdActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyDriverInfoResp myDriverInfoResp) {
        activity.loadingDialog.close();
        if(myDriverInfoResp != null && myDriverInfoResp.getError() == 1) {
            // The returned id replaces the box's content, which BindObdBindClick and
            // BindObdUnbindClick later read.
            activity.equipIdView.setText(myDriverInfoResp.getObdid());
        } else {
            // A null response gets the failure message of onFail, as it has no error text.
            Toast.makeText(activity, myDriverInfoResp == null ? "请求失败" : myDriverInfoResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
