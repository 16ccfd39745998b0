/*
 * Copies the phone number and the typed code into the activity. When the network is available, it
 * checks that both are non-empty and that the code matches the one received, then calls login.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;

/** Validates input and submits the login request. */
class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyCode = activity.passwordEdit.getText().toString();
        activity.tel = activity.usernameEdit.getText().toString();
        // With no network, none of the checks below run and login is not called.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            if (EmptyChecker.isEmpty(activity.tel)) {
                Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (EmptyChecker.isEmpty(activity.verifyCode)) {
                Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The typed code is compared with the code stored by LoginSendCodeCallback, and a
            // mismatch stops before login.
            if (activity.vCode != null && !activity.verifyCode.equals(activity.vCode)) {
                Toast.makeText(activity, "验证码输入错误", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.login();
        }
    }
}
