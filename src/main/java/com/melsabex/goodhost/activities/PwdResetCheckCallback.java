/*
 * Handles the server's check of the security question and answer. Error code 1 chains the actual
 * reset request, error code 4 raises the password-setup prompt, and anything else shows a wrong
 * question or answer toast. questionIndex is kept from construction for the reset call.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.util.Md5Util;

class PwdResetCheckCallback extends ApiCallback<ErrorResp> {
    final PwdResetActivity activity;
    final int questionIndex;

    PwdResetCheckCallback(PwdResetActivity activity, Class<ErrorResp> clazz, String msg, int questionIndex) {
        super(clazz, msg);
        this.activity = activity;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        // Loading is not dismissed on this path; PwdResetCallback dismisses it once the reset
        // request ends.
        if (errorResp != null && errorResp.getError() == 1) {
            // The new password is sent as an MD5 hash; the question is sent as questionIndex - 1.
            ServerApi.resetPassword(activity,
                    Md5Util.md5(activity.passwordView.getPassWord()),
                    questionIndex - 1, activity.answerEdit.getText().toString(),
                    new PwdResetCallback(this, ErrorResp.class, "设置密码"));
        } else if (errorResp != null && errorResp.getError() == 4) {
            activity.dismissLoading();
            // Both of the prompt's actions finish the reset activity, and confirm first opens
            // password setup.
            new PwdSetPromptDialog(this, activity, "提示", "密码还未设置，是否开始设置？");
        } else {
            activity.dismissLoading();
            Toast.makeText(activity, "密保问题或答案错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
        Toast.makeText(activity, "密保问题或答案错误", Toast.LENGTH_SHORT).show();
    }
}
