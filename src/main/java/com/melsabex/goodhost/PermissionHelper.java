/*
 * Drives the storage-read permission flow for SplashActivity. requestPermission goes straight to
 * showDownloadProgress when the permission is already held, shows a rationale dialog when one is
 * due, and otherwise asks the system. onRequestPermissionsResult then routes the system's answer
 * to one of the activity's outcome methods. The direct request, the dialog retry and the result
 * handler all use request code 11, and only a result carrying that code is handled.
 */
package com.melsabex.goodhost;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class PermissionHelper {
    private static final String[] storagePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestPermission(SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.showDownloadProgress();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showPermissionDialog(new PermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 11);
        }
    }

    static void onRequestPermissionsResult(SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // For a target SDK below M the outcome is decided by whether the permission is
                // actually held, not by grantResults, and not holding it counts as a denial.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
                    activity.onPermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.showDownloadProgress();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onPermissionNeverAsk();
                } else {
                    activity.onPermissionDenied();
                }
                break;
        }
    }

    /**
     * Dialog callback: proceed() retries the request with the same code 11, cancel() treats the refusal as a
     * denial; both do nothing once the activity is gone.
     */
    private static final class PermissionCallback implements PermissionRequest {
        private final WeakReference<SplashActivity> activityRef;

        private PermissionCallback(SplashActivity activity) {
            // A weak reference, so a pending dialog does not keep a finished activity reachable.
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void proceed() {
            SplashActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PermissionHelper.storagePermissions, 11);
            }
        }

        @Override
        public void cancel() {
            SplashActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onPermissionDenied();
            }
        }
    }
}
