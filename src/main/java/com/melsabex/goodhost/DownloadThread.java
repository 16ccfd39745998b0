/*
 * Downloads the update package into a file while the progress dialog tracks it. It then checks
 * that the file is an archive of this same package, signed with the same set of certificates as
 * the installed app, before handing it to the activity's installer. Any exception, including a
 * failed match, is printed and becomes a DownloadFailedRunnable posted to the UI thread.
 */
package com.melsabex.goodhost;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.melsabex.goodhost.util.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

class DownloadThread extends Thread
{
    final ProgressDialog dialog;
    final SplashActivity activity;

    DownloadThread(SplashActivity activity, ProgressDialog dialog)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void run()
    {
        try
        {
            File file = FileDownloader.download(activity.versionResp.getVersionurl(), dialog);
            // A mismatch is thrown as an IOException so it takes the same failure path as a
            // network error.
            if (!isSignedLikeInstalledApp(file))
            {
                throw new IOException("Downloaded package does not match the installed application");
            }
            sleep(1000L);
            activity.installApk(file);
            dialog.dismiss();
            return;
        } catch (Exception ex)
        {
            ex.printStackTrace();
            activity.runOnUiThread(new DownloadFailedRunnable(this));
        }
    }

    private boolean isSignedLikeInstalledApp(File file) throws PackageManager.NameNotFoundException
    {
        if (file == null)
        {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName))
        {
            // A missing archive, an archive without signatures, or one for a different package
            // name all fail the check.
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installed.signatures == null || installed.signatures.length == 0)
        {
            return false;
        }
        // Signatures are compared as sets, so order does not matter, but an extra or missing
        // certificate on either side fails the check.
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }
}
