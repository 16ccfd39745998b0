/*
 * Handles the server reply to the register submission. The loading dialog is closed on every path.
 * An error code of 1 counts as success: it shows a toast and finishes the screen. Any other reply
 * shows the server's message and keeps the form open.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

class RegisterSubmitCallback extends ApiCallback<ErrorResp> {

    final RegisterActivity activity;

    RegisterSubmitCallback(RegisterActivity activity, Class aClass, String tag) {
        super(aClass, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ErrorResp object) {
        activity.loadingDialog.close();
        if (object != null && object.getError() == 1) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A null response also reaches this branch and shows the failure message.
            Toast.makeText(activity, object != null ? object.getErrorMsg() : "请求失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFail(VolleyError e) {
        // Transport failures reported by Volley arrive here. The screen stays open so the user can
        // submit again.
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
