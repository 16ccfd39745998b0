/*
 * Handles the send-code tap. It reads the phone number into the activity's tel and rejects an
 * empty or malformed number with a toast. When the network is available, it disables the code
 * button and requests a code for that number.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MessageResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.util.PhoneUtils;

/** Validates the phone number and sends a verification code. */
class LoginSendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tel = activity.usernameEdit.getText().toString();
        // The checks run in order: empty first, then format, then network. Only the first failing
        // check shows its toast.
        if (EmptyChecker.isEmpty(activity.tel)) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isMobileNumber(activity.tel)) {
            Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.isNetworkAvailable(activity)) {
            // The button is disabled before the request goes out. The callback calls
            // resetVCodeButton when sending fails, and the login handler's countdown does the same
            // when it reaches 0.
            activity.setVCodeEnabled(false);
            // This reads the field again instead of using tel; within one tap, both hold the same
            // text.
            ServerApi.getMessages(activity, activity.usernameEdit.getText().toString(),
                    new LoginSendCodeCallback(this, MessageResp.class, "获取验证码"));
        }
    }
}
