/*
 * Background thread that downloads the new APK from the URL in the activity's versionInfo.
 * FileDownloader reports progress to the given dialog, and installation starts once the file is
 * ready.
 */
package com.melsabex.goodhost.activities;

import android.app.ProgressDialog;

import com.melsabex.goodhost.util.FileDownloader;

import java.io.File;

class DownloadThread extends Thread {
    final VersionUpdateActivity activity;
    final ProgressDialog dialog;

    DownloadThread(VersionUpdateActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            File apkFile = FileDownloader.download(activity.versionInfo.getVersionurl(), dialog);
            sleep(1000L);
            activity.installApk(apkFile);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            activity.runOnUiThread(new DownloadFailedRunnable(this));
        }
    }
}
