/*
 * Supplies the splash-specific hooks of UpdateDialog. onLater moves on with scheduleNextPage, and
 * onUpdate asks PermissionHelper to request the storage permission. showUpdateDialog always builds
 * it as non-cancelable.
 */
package com.melsabex.goodhost;

import android.content.Context;

import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.custom.UpdateDialog;

class UpdateDialogHelper extends UpdateDialog {
    final SplashActivity splashActivity;

    UpdateDialogHelper(SplashActivity activity, Context context, VersionResp versionResp, boolean cancelable) {
        super(context, versionResp, cancelable);
        splashActivity = activity;
    }

    @Override
    protected void onLater() {
        splashActivity.scheduleNextPage();
    }

    @Override
    protected void onUpdate() {
        PermissionHelper.requestPermission(splashActivity);
    }
}
