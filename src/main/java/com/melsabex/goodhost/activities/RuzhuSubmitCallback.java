/*
 * Handles the reply to the form submission. The loading dialog closes on every path. Error 1 shows
 * a success toast and finishes the screen. Any other reply shows the server message, and a Volley
 * failure shows a generic failure toast, leaving the form open for another try.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

class RuzhuSubmitCallback extends ApiCallback<ErrorResp> {

    final RuzhuActivity activity;

    RuzhuSubmitCallback(RuzhuActivity activity, Class aClass, String tag) {
        super(aClass, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ErrorResp object) {
        activity.loadingDialog.close();
        if (object != null && object.getError() == 1) {
            Toast.makeText(activity, "入驻成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A null response reaches here too and shows the failure message.
            Toast.makeText(activity, object != null ? object.getErrorMsg() : "请求失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFail(VolleyError e) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
