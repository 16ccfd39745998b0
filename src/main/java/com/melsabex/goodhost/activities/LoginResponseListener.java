/*
 * Receives the login reply. On success it passes the reply to the login activity's handler for the
 * next steps. Otherwise it closes the loading dialog and shows a login-failure toast.
 */
package com.melsabex.goodhost.activities;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.LoginResp;

class LoginResponseListener extends ApiCallback<LoginResp> {

    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity, Class<LoginResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResp resp) {
        if (resp != null && resp.getError().equals("1")) {// 验证通过
            // The reply travels as the message object, and what=1002 is the code the activity's
            // handler must match. The loading dialog is not closed on this path.
            Message msg = Message.obtain();
            msg.what = 1002;
            msg.obj = resp;
            activity.handler.sendMessage(msg);
            // Runs after the message is queued, so the handler processes the message after this
            // callback returns.
            activity.resetVCodeButton();
        } else {
            // The dialog may never have been created, which is why it is null-checked before
            // dismissing.
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
    }

}
