/*
 * Runs the fine-location permission flow for the address screen. checkLocationPermission starts
 * location at once if the permission is held. If Android says a rationale is due, it shows an
 * explanation dialog with a callback; otherwise it requests the permission under code 6. The
 * activity must pass its permission result to handlePermissionResult. On a grant that method
 * starts location; on a refusal it chooses between the denied and never-ask toasts.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class SDAddressPermissionHelper {

    static void checkLocationPermission(SDAddressActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSION_ACCESS_FINE_LOCATION)) {
            activity.startLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_ACCESS_FINE_LOCATION)) {
            activity.showLocationPermissionDialog(new SDAddressPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_ACCESS_FINE_LOCATION, 6);
        }
    }

    private static final String[] PERMISSION_ACCESS_FINE_LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Callback held by the explanation dialog. The weak reference lets the activity be collected
     * while the dialog is pending, and both methods do nothing once it is gone.
     */
    private final static class SDAddressPermissionCallback implements permissions.dispatcher.PermissionRequest {

        private final WeakReference<SDAddressActivity> activityRef;

        private SDAddressPermissionCallback(SDAddressActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SDAddressActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSION_ACCESS_FINE_LOCATION, 6);
            }
        }

        @Override
        public void cancel() {
            SDAddressActivity activity = activityRef.get();
            if (activity != null) {
                activity.showLocationDeniedToast();
            }
        }
    }

    static void handlePermissionResult(SDAddressActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                // Results are checked when the app targets Android 6.0 or later, or when the
                // permission is already held; otherwise the denied toast is shown.
                if (PermissionUtils.getTargetSdkVersion(activity) >= android.os.Build.VERSION_CODES.M ||
                        PermissionUtils.hasSelfPermissions((Context) activity, PERMISSION_ACCESS_FINE_LOCATION)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.startLocation();
                    } else {
                        // After a refusal, a false rationale flag is read as never-ask-again, so
                        // the never-ask toast is shown instead of the plain denied one.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_ACCESS_FINE_LOCATION)) {
                            activity.showLocationNeverAskToast();
                        } else {
                            activity.showLocationDeniedToast();
                        }
                    }
                } else {
                    activity.showLocationDeniedToast();
                }
                break;
            default:
                break;
        }
    }
}
