/*
 * Gates the APK download behind READ_EXTERNAL_STORAGE for VersionUpdateActivity, using request
 * code 7 for every request it makes. checkStoragePermission downloads at once when the permission
 * is held. Otherwise it shows the activity's rationale with a weakly held PermissionRequest, or
 * asks the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which chooses between downloading and one of two toasts.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class VersionPermissionHelper {
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    static void checkStoragePermission(VersionUpdateActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.downloadApk();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStoragePermissionRationale(new VersionPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 7);
        }
    }

    /**
     * Only request code 7 is handled; other codes are ignored.
     */
    static void onRequestPermissionsResult(VersionUpdateActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                // For apps targeting below API 23, the permission state is checked directly
                // instead of the grant results, and a missing permission shows the denied toast.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
                    activity.showStorageDeniedToast();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.downloadApk();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.showStorageNeverAskToast();
                } else {
                    activity.showStorageDeniedToast();
                }
            default:
        }
    }

    private static final class VersionPermissionCallback implements PermissionRequest {
        /**
         * Held weakly, so a rationale dialog that outlives the activity becomes a no-op.
         */
        private final WeakReference<VersionUpdateActivity> activityRef;

        private VersionPermissionCallback(VersionUpdateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            VersionUpdateActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 7);
            }
        }

        @Override
        public void cancel() {
            VersionUpdateActivity activity = activityRef.get();
            if (activity != null) {
                activity.showStorageDeniedToast();
            }
        }
    }
}
