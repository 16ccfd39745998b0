/*
 * Update dialog for VersionUpdateActivity. Choosing update starts the storage permission check
 * that leads to the APK download; onLater has an empty body.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.bean.response.VersionResp;

class VersionUpdateDialog extends com.melsabex.goodhost.custom.UpdateDialog {
    final VersionUpdateActivity activity;

    VersionUpdateDialog(VersionUpdateActivity activity, Context context, VersionResp info, boolean forced) {
        super(context, info, forced);
        this.activity = activity;
    }

    @Override
    protected void onUpdate() {
        VersionPermissionHelper.checkStoragePermission(activity);
    }

    @Override
    protected void onLater() {
    }
}
