package com.melsabex.goodhost;

import android.content.SharedPreferences;

import com.melsabex.goodhost.activities.LoginActivity;
import com.melsabex.goodhost.activities.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start and account jobs: launch, guide, log in, auto-login, complete the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest extends AppRun {

    @Test
    public void logInWithSmsCodeRoutesNewUserToProfile() throws Exception {
        LoginActivity login = toLogin();
        String phone = "13900000001";
        logIn(login, phone);
        next(PersonalInfoActivity.class);
        SharedPreferences prefs = MyApplication.getInstance().getPreferences();
        assertTrue(prefs.getBoolean("is_login", false));
        assertEquals("未完善", prefs.getString("authentication", ""));
        assertTrue(server.user(prefs.getString("user_id", "")) != null);
    }

    @Test
    public void badPhoneOrCodeIsToldAndSendsNothing() throws Exception {
        LoginActivity login = toLogin();
        click(login, R.id.login_get_code);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, "12345");
        click(login, R.id.login_get_code);
        assertEquals("请输入正确的手机号", toast());
        assertNull(codeOf("12345"));
        type(login, R.id.login_phone, "13900000002");
        click(login, R.id.login_get_code);
        waitFor("the SMS code", () -> codeOf("13900000002") != null && login.findViewById(R.id.login_get_code).isEnabled() == false);
        type(login, R.id.login_code, "000000".equals(codeOf("13900000002")) ? "111111" : "000000");
        click(login, R.id.login_submit);
        assertEquals("验证码输入错误", toast());
    }
}
