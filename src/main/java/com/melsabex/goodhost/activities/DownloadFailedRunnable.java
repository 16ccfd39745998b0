/*
 * Runs on the UI thread after a failed APK download, showing a failure toast and offering the
 * update dialog again.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

class DownloadFailedRunnable implements Runnable {
    final DownloadThread task;

    DownloadFailedRunnable(DownloadThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "下载新版本失败", Toast.LENGTH_SHORT).show();
        task.activity.showUpdateDialog();
    }
}
