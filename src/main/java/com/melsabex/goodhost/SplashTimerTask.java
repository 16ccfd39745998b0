/*
 * Runs once from scheduleNextPage on a timer thread and chooses the screen that follows the splash
 * from stored preferences. On a first run (is_first true or missing) it opens the guide. Otherwise
 * a logged-in user is routed by the stored authentication string to the main or personal info
 * screen, and everyone else goes to login. Each branch posts a finish task on the logo view 1000
 * ms later, so the splash closes after the new screen has started.
 */
package com.melsabex.goodhost;

import com.melsabex.goodhost.activities.GuideActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.PersonalInfoActivity;
import com.melsabex.goodhost.config.AppUtils;

import java.util.TimerTask;

/**
 * 这个方法是用来 跳转下一个界面
 */
class SplashTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashTimerTask(SplashActivity splashActivity) {
        super();
        activity = splashActivity;
    }

    @Override
    public void run() {
        //判断并跳转页面
        if (MyApplication.getInstance().getPreferences().getBoolean("is_first", true)) {
            //第一次运行跳转引导页
            AppUtils.startActivity(activity, GuideActivity.class);
            activity.logoView.postDelayed(new GuideFinishTask(this), 1000);
        } else {
            String authentication;
            // is_login defaults to false, so a missing key is treated as logged out and goes to
            // login.
            if (MyApplication.getInstance().getPreferences().getBoolean("is_login", false)) {
                //非第一次运行跳转自动登录
                authentication = MyApplication.getInstance().getPreferences().getString("authentication", "");
                // An authentication value not matched by any branch goes back to the login.
                if (authentication.equals("完善")) {
                    // Three of the four status strings open MainActivity, each with its own finish
                    // task; only the incomplete status opens PersonalInfoActivity.
                    AppUtils.startActivity(activity, MainActivity.class);
                    activity.logoView.postDelayed(new MainFinishTask(this), 1000);
                } else if (authentication.equals("审核中")) {
                    AppUtils.startActivity(activity, MainActivity.class);
                    activity.logoView.postDelayed(new PendingMainFinishTask(this), 1000);
                } else if (authentication.equals("未完善")) {
                    AppUtils.startActivity(activity, PersonalInfoActivity.class);
                    activity.logoView.postDelayed(new PersonalInfoFinishTask(this), 1000);

                } else if (authentication.equals("审核不通过")) {
                    AppUtils.startActivity(activity, MainActivity.class);
                    activity.logoView.postDelayed(new RejectedMainFinishTask(this), 1000);
                } else {
                    activity.goToLogin();
                }
            } else {
                activity.goToLogin();
            }
        }
    }
}
