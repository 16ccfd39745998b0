/*
 * Runs on the UI thread after the update download fails: it shows a short failure toast, then
 * reopens the update dialog so the user can try again or skip.
 */
package com.melsabex.goodhost;

import android.widget.Toast;

class DownloadFailedRunnable
        implements Runnable
{
    final DownloadThread downloadThread;

    DownloadFailedRunnable(DownloadThread downloadThread)
    {
        this.downloadThread = downloadThread;
    }

    @Override
    public void run()
    {
        Toast.makeText(downloadThread.activity, "下载新版本失败", Toast.LENGTH_SHORT).show();
        downloadThread.activity.showUpdateDialog();
    }
}
