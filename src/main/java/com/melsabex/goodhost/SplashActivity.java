/*
 * Drives startup. onCreate fades in the logo, the end of the animation triggers checkVersion, and
 * the server reply leads to login, to the update dialog, or to scheduleNextPage. An update passes
 * through a permission request, a progress dialog and DownloadThread to installApk. Choosing
 * later, refusing the permission, or turning off further asking all end in scheduleNextPage, whose
 * timer task picks the next activity. The helper classes in this package read and write fields
 * such as versionResp, serverVersion and logoView directly.
 */
package com.melsabex.goodhost;

import permissions.dispatcher.PermissionRequest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.melsabex.goodhost.activities.BaseActivity;
import com.melsabex.goodhost.activities.LoginActivity;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.util.NetworkUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎界面
 *
 */
public class SplashActivity extends BaseActivity {
    //延时值
    private int delayMillis = 2000;
    ImageView logoView;
    /**
     * The handler is built during construction on the main thread and bound to its looper, so the
     * message from VersionCallback is handled on the UI thread.
     */
    Handler handler = new VersionHandler(this);
    String serverVersion;
    String localVersion;
    VersionResp versionResp;
    String authentication;
    String obdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        logoView = (ImageView) findViewById(R.id.logo);
        startLogoAnimation();
    }

    private void startLogoAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(logoView, "alpha", new float[]{0f, 1f}).setDuration(delayMillis);
        animator.addListener(new LogoAnimationListener(this));
        animator.start();
    }

    /**
     * Without a network the version check is skipped and the app goes straight to login.
     */
    final void checkVersion() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            goToLogin();
            return;
        }
        ServerApi.checkVersion(this, new VersionCallback(this, VersionResp.class, "检查版本更新"));
    }

    public void showUpdateDialog() {
        new UpdateDialogHelper(this, this, versionResp, false);
    }
    private TimerTask timerTask;
    /**
     * Each call creates a new Timer and task and runs the task once after 1000 ms on the timer's
     * own thread, not the UI thread; the field keeps only the latest task.
     */
    final void scheduleNextPage() {
        Timer timer = new Timer();
        timerTask = new SplashTimerTask(this);
        timer.schedule(timerTask, 1000);
    }

    protected void showDownloadProgress() {

        ProgressDialog pBar = new ProgressDialog(SplashActivity.this);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setMessage("正在下载更新");
        // Touch and back cannot cancel the dialog, so it stays until code dismisses it.
        pBar.setCanceledOnTouchOutside(false);
        pBar.setCancelable(false);
        pBar.show();
        new DownloadThread(this, pBar).start();
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the downloaded file with the package-archive MIME type so the system installer
        // handles it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }
    void showPermissionDialog(final PermissionRequest permissionCallback) {
        new AlertDialog.Builder(this)
                .setMessage("‘示例应用’申请读取存储权限")
                .setPositiveButton("同意", new PositiveClickListener(this, permissionCallback))
                .setNegativeButton("拒绝", new NegativeClickListener(this, permissionCallback))
                .show();
    }
    /**
     * Called when the storage permission is refused; onPermissionNeverAsk does the same when the
     * user turned off further asking. Both show a toast and move on to the next page instead of
     * downloading.
     */
    void onPermissionDenied() {
        Toast.makeText(this, "你拒绝了读取存储权限，该功能不可用", Toast.LENGTH_SHORT).show();
        scheduleNextPage();
    }
    void onPermissionNeverAsk() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
        scheduleNextPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Starts login and finishes the splash 1000 ms later. SplashTimerTask calls this from its
     * timer thread, but the post through the logo view still runs the finish on the UI thread.
     */
    final void goToLogin() {
        AppUtils.startActivity(this, LoginActivity.class);
        logoView.postDelayed(new SplashFinishTask(this), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the scale transition each time the splash pauses, which covers every hand-off to
        // the next activity.
        overridePendingTransition(R.anim.scale_in,R.anim.scale_out);
    }
    /**
     * The empty body disables back on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

}
