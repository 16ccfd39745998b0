/*
 * Robolectric tests that drive the start and account flows through the real screens: guide, SMS
 * login, auto-login on relaunch, profile completion, version update and logout. Results are
 * checked in the app's SharedPreferences, in the server's stored user and in the JPush alias. Each
 * test uses its own phone number so its server user starts fresh. The goodhost.serverVersion
 * property makes the server offer a newer version and is cleared in finally.
 */
package com.melsabex.goodhost;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.melsabex.goodhost.activities.CarBrandActivity;
import com.melsabex.goodhost.activities.EditPersonalDataActivity;
import com.melsabex.goodhost.activities.GoodTypeActivity;
import com.melsabex.goodhost.activities.GuideActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.config.StoragePaths;

import com.melsabex.goodhost.activities.LoginActivity;
import com.melsabex.goodhost.activities.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start and account jobs: launch, guide, log in, auto-login, complete the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest extends AppRun {

    @Test
    public void logInWithSmsCodeRoutesNewUserToProfile() throws Exception {
        LoginActivity login = toLogin();
        String phone = "13900000001";
        // A phone the server has not seen becomes a new user, who is sent to the profile form.
        // Login is recorded in preferences with authentication "未完善".
        logIn(login, phone);
        next(PersonalInfoActivity.class);
        SharedPreferences prefs = MyApplication.getInstance().getPreferences();
        assertTrue(prefs.getBoolean("is_login", false));
        assertEquals("未完善", prefs.getString("authentication", ""));
        assertTrue(server.user(prefs.getString("user_id", "")) != null);
    }

    @Test
    public void launchOffersNewerVersionAndDownloadsIt() throws Exception {
        mainAs("13900000003");
        // The server now reports 1.0.1, which is newer than the installed app, so launch shows the
        // update dialog.
        System.setProperty("goodhost.serverVersion", "1.0.1");
        try {
            launch();
            waitFor("the update dialog", () -> dialog() != null && dialog().findViewById(R.id.btn_update) != null);
            assertEquals("1.0.1", ((TextView) dialog().findViewById(R.id.tv_latestVersion)).getText().toString());
            // Storage permission and mounted external storage are set first, since the download
            // writes update.apk under StoragePaths.appDir.
            grant(Manifest.permission.READ_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            dialog().findViewById(R.id.btn_update).performClick();
            // The stand-in's file is not signed like the installed app, so the installer is refused it.
            waitFor("the download", () -> "下载新版本失败".equals(toast()));
            File apk = new File(StoragePaths.appDir, "update.apk");
            assertTrue(apk + " " + apk.length(), apk.length() > 0);
        } finally {
            System.clearProperty("goodhost.serverVersion");
        }
        // "Later" dismisses the dialog, and the launch goes on to the main screen.
        dialog().findViewById(R.id.btn_later).performClick();
        next(MainActivity.class);
    }

    @Test
    public void firstLaunchShowsGuideOnceThenLogin() throws Exception {
        launch();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // The experience button stays hidden until the last page, index 2, is shown.
        assertEquals(View.GONE, guide.findViewById(R.id.experience).getVisibility());
        pager.setCurrentItem(2);
        idle(300);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.experience).getVisibility());
        click(guide, R.id.experience);
        next(LoginActivity.class);
        // The second launch goes straight to login, so the guide is shown only once.
        launch();
        assertEquals(LoginActivity.class.getName(), started(null).getComponent().getClassName());
    }

    @Test
    public void relaunchAfterLoginLogsInByItself() throws Exception {
        mainAs("13900000004");
        launch();
        next(MainActivity.class);
        // a standing the app does not know sends the user back to the login
        user().addProperty("authentication", "已停用");
        launch();
        LoginActivity login = next(LoginActivity.class);
        logIn(login, "13900000004");
        // Logging in again with that standing is refused too, and the login screen stays open.
        waitFor("the refusal", () -> "登录失败".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void completeProfileIsSavedAndReadBack() throws Exception {
        logIn(toLogin(), "13900000005");
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        // Without a name the form refuses first; confirming the region dialog accepts its default
        // region.
        click(info, R.id.verifyButton);
        assertEquals("请输入姓名", toast());
        type(info, R.id.name, "李货主");
        click(info, R.id.location_layout);
        confirm();
        click(info, R.id.verifyButton);
        MainActivity main = next(MainActivity.class);
        // The server now stores the user as "完善", and the profile screen reads the saved name back
        // from it.
        assertEquals("完善", user().get("authentication").getAsString());
        click(main, R.id.main_tab_mine);
        click(main, R.id.photo);
        EditPersonalDataActivity profile = next(EditPersonalDataActivity.class);
        waitFor("the saved name", () -> "李货主".equals(((TextView) profile.findViewById(R.id.nameTV)).getText().toString()));
    }

    @Test
    public void companyProfileSendsPickedCityAndModel() throws Exception {
        logIn(toLogin(), "13900000007");
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        // The car button switches the pager to the company page.
        click(info, R.id.car);
        idle(300);
        // both pages stand in the pager with the same ids: the company page is its second
        View page = ((ViewGroup) info.findViewById(R.id.viewPager)).getChildAt(1);
        ((TextView) page.findViewById(R.id.name)).setText("赵经理");
        ((TextView) page.findViewById(R.id.company)).setText("重庆某物流");
        page.findViewById(R.id.car_category_layout).performClick();
        // The vehicle category depends on the city, so it refuses to open before a city is chosen.
        assertEquals("请先选择所在城市", toast());
        page.findViewById(R.id.location_layout).performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((Spinner) picker.getChildAt(0)).setSelection(1);
        idle(300);
        confirm();
        assertEquals("重庆市 重庆市 渝中区", text(page, R.id.selected_location));
        pickFrom(info, R.id.car_category_layout, CarBrandActivity.class, R.id.pinpai_listView);
        pickFrom(info, R.id.good, GoodTypeActivity.class, R.id.listView);
        click(info, R.id.verifyButton);
        next(MainActivity.class);
        // The server stores the picked city, the picked model as modelsid "21", and the company
        // name.
        assertEquals("重庆市", user().get("city").getAsString());
        assertEquals("21", user().get("modelsid").getAsString());
        assertEquals("重庆某物流", user().get("usercompany").getAsString());
    }

    @Test
    public void logOutClearsLoginAndAlias() throws Exception {
        MainActivity main = mainAs("13900000006");
        // The push alias is set only after login, so the test waits for it before logging out.
        waitFor("the push alias", () -> !JPushInterface.getAlias().isEmpty());
        click(main, R.id.main_tab_mine);
        click(main, R.id.logout);
        confirm();
        next(LoginActivity.class);
        idle(200);
        // The default true means this passes only if logout actually stored false.
        assertFalse(MyApplication.getInstance().getPreferences().getBoolean("is_login", true));
        assertEquals("", JPushInterface.getAlias());
    }

    @Test
    public void badPhoneOrCodeIsToldAndSendsNothing() throws Exception {
        LoginActivity login = toLogin();
        click(login, R.id.login_get_code);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, "12345");
        click(login, R.id.login_get_code);
        assertEquals("请输入正确的手机号", toast());
        // An invalid number is refused on the phone, and the server never issues a code for it.
        assertNull(codeOf("12345"));
        type(login, R.id.login_phone, "13900000002");
        click(login, R.id.login_get_code);
        waitFor("the SMS code", () -> codeOf("13900000002") != null && login.findViewById(R.id.login_get_code).isEnabled() == false);
        // Types whichever of 000000 and 111111 differs from the issued code, so the code is always
        // wrong.
        type(login, R.id.login_code, "000000".equals(codeOf("13900000002")) ? "111111" : "000000");
        click(login, R.id.login_submit);
        // the server checks the code: the wrong one is refused there
        waitFor("the refusal", () -> "登录失败".equals(toast()));
        // The default false here means only a stored true would fail the check.
        assertFalse(MyApplication.getInstance().getPreferences().getBoolean("is_login", false));
    }
}
