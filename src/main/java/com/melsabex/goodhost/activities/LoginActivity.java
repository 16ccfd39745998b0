package com.melsabex.goodhost.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.LoginResp;
import com.melsabex.goodhost.component.SMSReceiver;
import com.melsabex.goodhost.custom.LoadingDialog;

/**
 * 手机号加短信验证码登录
 */
public class LoginActivity extends BaseActivity {

    EditText usernameEdit;
    EditText passwordEdit;
    TextView getVCodeButton;
    private TextView loginButton;

    String tel;
    String verifyCode;
    /** A code the send-code reply may carry, which the typed code must then equal; the server checks the typed code on login. */
    String vCode;
    boolean canGetCode = true;
    /**
     * Seconds left on the button. Set to 60 whenever counting starts or the button is reset.
     */
    int countdown = 60;
    /**
     * Message 1001 drives the countdown. It is removed on reset and in onDestroy, so no tick
     * reaches a finished screen.
     */
    Handler handler = new LoginHandler(this);
    LoadingDialog loadingDialog;
    LoginResp loginResp;
    private SMSReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameEdit = (EditText) findViewById(R.id.login_phone);
        passwordEdit = (EditText) findViewById(R.id.login_code);
        getVCodeButton = (TextView) findViewById(R.id.login_get_code);
        loginButton = (TextView) findViewById(R.id.login_submit);

        getVCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        // The receiver hands the code to this screen only, so it lives as long as the screen.
        smsReceiver = new SMSReceiver();
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    final void login() {
        // tel and verifyCode must be set before this runs. They are read as stored, not from the
        // fields.
        loadingDialog = new LoadingDialog(this, "正在登录", false);
        ServerApi.loginByCode(this, tel, verifyCode, new LoginResponseListener(this, LoginResp.class, "登录"));
    }

    /** Disables the button and starts the countdown shown on it. */
    final void setVCodeEnabled(boolean enabled) {
        canGetCode = enabled;
        getVCodeButton.setEnabled(enabled);
        if (!enabled) {
            countdown = 60;
            handler.sendEmptyMessage(1001);
        }
    }

    final void resetVCodeButton() {
        // Removing 1001 first stops a pending tick from landing after the reset.
        handler.removeMessages(1001);
        canGetCode = true;
        countdown = 60;
        getVCodeButton.setEnabled(true);
        getVCodeButton.setText("获取验证码");
    }

    final void saveLoginInfo() {
        MyApplication.getInstance().saveBoolean("is_login", true);
        // loginResp must be set before this runs; it is read without a null check.
        MyApplication.getInstance().saveString("user_id", loginResp.getUserId());
        // "username" holds the phone number: the profile forms send it as UserTel.
        MyApplication.getInstance().saveString("username", tel);
        MyApplication.getInstance().saveString("authentication", loginResp.getAuthentication());
    }

    /**
     * Any text already in the code field is replaced.
     */
    public void fillPassword(String code) {
        passwordEdit.setText(code);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1001);
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }
}
