/*
 * Handles the reset request that PwdResetCheckCallback chains. Error code 1 finishes the reset
 * activity and shows a success toast. Any other code, a null response or a network failure shows a
 * failure toast and keeps the screen open.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

class PwdResetCallback extends ApiCallback<ErrorResp> {
    final PwdResetCheckCallback holder;

    PwdResetCallback(PwdResetCheckCallback holder, Class<ErrorResp> clazz, String msg) {
        super(clazz, msg);
        this.holder = holder;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        // The check callback leaves loading showing when it chains this request, so loading is
        // dismissed here after the second request.
        holder.activity.dismissLoading();
        if (errorResp != null && errorResp.getError() == 1) {
            holder.activity.finish();
            Toast.makeText(holder.activity, "密码重置成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.activity, "密码重置失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        holder.activity.dismissLoading();
        Toast.makeText(holder.activity, "密码重置失败", Toast.LENGTH_SHORT).show();
    }
}
