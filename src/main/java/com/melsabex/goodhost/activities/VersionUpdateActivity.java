/*
 * Checks with the server for a newer app version and lets the user download and install it.
 * onCreate builds the page, binds the two version views and starts the check. The later steps live
 * in helpers that receive this activity. VersionCheckCallback gets the reply, VersionUpdateDialog
 * is built from versionInfo, DownloadThread gets the progress dialog, and VersionPermissionHelper
 * gets the permission results.
 */
package com.melsabex.goodhost.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

/**
 * 版本更新: shows the installed version and, when the server has a newer one, offers to download
 * and install it.
 */
public class VersionUpdateActivity extends TitleBarActivity {
    /**
     * showUpdateDialog reads this field, but this class never assigns it, so it stays null until
     * something else fills it.
     */
    VersionResp versionInfo;
    TextView versionCodeView;
    TextView updateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        versionCodeView = (TextView) findViewById(R.id.version_code);
        updateView = (TextView) findViewById(R.id.update);
        checkVersion();
    }

    private void checkVersion() {
        // With no network nothing happens: no loading indicator and no request.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading("正在检查");
            ServerApi.checkVersion(this, new VersionCheckCallback(this, VersionResp.class, "检查版本更新"));
        }
    }

    public void showUpdateDialog() {
        // The dialog object is not kept, so this class cannot dismiss it afterwards.
        new VersionUpdateDialog(this, this, versionInfo, false);
    }

    /**
     * The dialog cannot be dismissed by the user, so only DownloadThread closes it, on success or failure.
     */
    final void downloadApk() {
        ProgressDialog pBar = new ProgressDialog(this);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setMessage("正在下载更新");
        pBar.setCanceledOnTouchOutside(false);
        pBar.setCancelable(false);
        pBar.show();
        // The thread holds the only reference to pBar, since it is not stored in a field.
        new DownloadThread(this, pBar).start();
    }

    final void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK runs the installer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type is what makes the system offer the package installer for this file.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    final void showStoragePermissionRationale(PermissionRequest permissionCallback) {
        // Each button passes the pending permissionCallback to its own listener, one to go on with
        // the request and one to cancel it.
        new AlertDialog.Builder(this)
                .setMessage("‘示例应用’申请读取存储权限")
                .setPositiveButton("同意", new PermissionDialogProceedListener(this, permissionCallback))
                .setNegativeButton("拒绝", new PermissionDialogCancelListener(this, permissionCallback))
                .show();
    }

    final void showStorageDeniedToast() {
        Toast.makeText(this, "你拒绝了读取存储权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    final void showStorageNeverAskToast() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names stop here.
        VersionPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public String getPageTitle() {
        return "版本更新";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
