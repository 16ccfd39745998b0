/*
 * Handles the set-password result. Error code 1 shows success and finishes, and error code 3
 * reports the password was already set and also finishes. Any other code, a null response or a
 * network failure shows a failure toast and keeps the screen open.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

class PwdSetCallback extends ApiCallback<ErrorResp> {

    final PwdSetActivity activity;

    PwdSetCallback(PwdSetActivity activity, Class<ErrorResp> clazz, String msg) {
        super(clazz, msg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        // Loading is dismissed before branching, so every outcome clears it.
        activity.dismissLoading();
        if (errorResp != null && errorResp.getError() == 1) {
            Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (errorResp != null && errorResp.getError() == 3) {
            Toast.makeText(activity, "设置失败, 已经设置过了", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
        Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
    }
}
