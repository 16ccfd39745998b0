/*
 * Handles the reply to a verification-code request. On error "1", it stores the returned code in
 * the activity's vCode for the submit check. Otherwise, or on a network failure, it resets the
 * code button and shows a toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MessageResp;

class LoginSendCodeCallback extends ApiCallback<MessageResp> {
    final LoginSendCodeClickListener clickListener;

    LoginSendCodeCallback(LoginSendCodeClickListener clickListener, Class responseClass, String tag) {
        super(responseClass, tag);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(MessageResp resp) {
        // The error field is compared as the string "1"; a null reply goes to the failure branch.
        if (resp != null && resp.getError().equals("1")) {
            clickListener.activity.vCode = resp.getCode();
        } else {
            clickListener.activity.resetVCodeButton();
            // A null reply gets a fixed retry message, and a rejected one shows the server's own
            // error text.
            Toast.makeText(clickListener.activity, resp == null ? "请求失败，请重新发送验证码" : resp.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        clickListener.activity.resetVCodeButton();
        Toast.makeText(clickListener.activity, "请求失败，请重新发送验证码", Toast.LENGTH_SHORT).show();
    }
}
