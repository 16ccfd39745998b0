/*
 * Handles message 2 from VersionCallback on the UI thread. It copies the server reply into the
 * splash activity's fields, saves the authentication and obdid values to preferences, and reads
 * the installed version name. It then shows the update dialog or schedules the next page. Other
 * message codes are ignored.
 */
package com.melsabex.goodhost;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.FormatUtils;

class VersionHandler extends Handler {
    final SplashActivity splashActivity;

    VersionHandler(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                splashActivity.versionResp = (VersionResp) msg.obj;
                splashActivity.serverVersion = splashActivity.versionResp.getVersionCode();
                Log.e("TAG", "server" + splashActivity.serverVersion);
                splashActivity.authentication = splashActivity.versionResp.getAuthentication();

                // Authentication is saved only when non-empty, so a reply without it keeps the
                // value stored earlier, which SplashTimerTask later reads; obdid is saved every
                // time, even when empty.
                if (!EmptyChecker.isEmpty(splashActivity.authentication)) {
                    MyApplication.getInstance().saveString("authentication", splashActivity.authentication);
                }
                splashActivity.obdId = splashActivity.versionResp.getOBDID();
                MyApplication.getInstance().saveString("obdid", splashActivity.obdId);
                //检查版本
                //获取包管理器
                PackageManager pm = splashActivity.getPackageManager();
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(splashActivity.getPackageName(), 0);
                    splashActivity.localVersion = packageInfo.versionName;
                    Log.e("TAG", "local" + splashActivity.localVersion);
                    Toast.makeText(splashActivity, splashActivity.localVersion, Toast.LENGTH_SHORT).show();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Versions compare part by part, so "1.10" counts as higher than "1.9"; without a
                // server version there is nothing to update to.
                if (splashActivity.localVersion != null && splashActivity.serverVersion != null && FormatUtils.compareVersions(splashActivity.localVersion, splashActivity.serverVersion) < 0){
                    splashActivity.showUpdateDialog();
                } else {
                    splashActivity.scheduleNextPage();
                }
                break;
            default:
                break;
        }
    }
}
