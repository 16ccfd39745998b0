package com.melsabex.goodhost.activities;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import a.a.b;
import a.a.c;

import java.lang.ref.WeakReference;

final class VersionPermissionHelper {
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    static void checkStoragePermission(VersionUpdateActivity activity) {
        if (c.a((Context) activity, storagePermissions)) {
            activity.downloadApk();
        } else if (c.a(activity, storagePermissions)) {
            activity.showStoragePermissionRationale(new VersionPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 7);
        }
    }

    static void onRequestPermissionsResult(VersionUpdateActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                if (c.a(activity) < 23 && !c.a((Context) activity, storagePermissions)) {
                    activity.showStorageDeniedToast();
                } else if (c.a(grantResults)) {
                    activity.downloadApk();
                } else if (!c.a(activity, storagePermissions)) {
                    activity.showStorageNeverAskToast();
                } else {
                    activity.showStorageDeniedToast();
                }
            default:
        }
    }

    private static final class VersionPermissionCallback implements b {
        private final WeakReference<VersionUpdateActivity> activityRef;

        private VersionPermissionCallback(VersionUpdateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void a() {
            VersionUpdateActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 7);
            }
        }

        @Override
        public void b() {
            VersionUpdateActivity activity = activityRef.get();
            if (activity != null) {
                activity.showStorageDeniedToast();
            }
        }
    }
}
