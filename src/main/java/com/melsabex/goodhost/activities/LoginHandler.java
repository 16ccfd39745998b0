/*
 * Handles two messages for the login screen. Message 1001 ticks the resend countdown once a second
 * while code requests are blocked. Message 1002 carries a LoginResp: it stores the response,
 * closes the loading dialog and opens the next screen according to the authentication status.
 */
package com.melsabex.goodhost.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.melsabex.goodhost.bean.response.LoginResp;
import com.melsabex.goodhost.config.AppUtils;

/** Drives the verification code countdown and handles a successful login. */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // The countdown ticks only while canGetCode is false. Once it turns true, the
                // pending tick does nothing and posts no further tick, so the loop stops.
                if (!activity.canGetCode) {
                    if (activity.countdown == 0) {
                        activity.resetVCodeButton();
                    } else {
                        // Post-decrement means the label shows the current value and then
                        // countdown drops by one, so 60 shows "(60)" and leaves 59; the log line
                        // then prints 59.
                        activity.getVCodeButton.setText("再次获取(" + activity.countdown-- + ")");
                        Log.e("countDownNum", activity.countdown + "");
                        // The message re-posts itself through the activity's handler, giving one
                        // tick per second until countdown reaches 0 and the button is reset.
                        activity.handler.sendEmptyMessageDelayed(1001, 1000);
                    }
                }
                break;
            case 1002:
                // msg.obj must be a LoginResp, or this cast throws.
                activity.loginResp = (LoginResp) msg.obj;
                activity.saveLoginInfo();
                if (activity.loadingDialog != null) activity.loadingDialog.dismiss();

                // The first status opens PersonalInfoActivity. The other three known values all
                // open MainActivity.
                if (activity.loginResp.getAuthentication().equals("未完善")) {
                    AppUtils.startActivity(activity, PersonalInfoActivity.class);
                } else if (activity.loginResp.getAuthentication().equals("审核中")) {
                    AppUtils.startActivity(activity, MainActivity.class);
                } else if (activity.loginResp.getAuthentication().equals("完善")) {
                    AppUtils.startActivity(activity, MainActivity.class);
                } else if (activity.loginResp.getAuthentication().equals("审核不通过")) {
                    AppUtils.startActivity(activity, MainActivity.class);
                } else {
                    // A status the app does not know opens nothing, so the login stays.
                    Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only a known status reaches this line, because the unknown case breaks out
                // before it.
                activity.finish();
                break;
        }
    }
}
