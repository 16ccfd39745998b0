/*
 * Runs the fine-location permission flow for the help screen. requestLocationPermission starts
 * location at once when the permission is held. It shows the activity's rationale dialog when the
 * system asks for one, and otherwise asks the system directly. The activity must pass its
 * permission-result callback to handlePermissionResult, which turns the answer into starting
 * location or one of two denial toasts.
 */
package com.melsabex.goodhost.activities;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HelpPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * The same code is sent with each request and checked in handlePermissionResult; results
     * carrying any other code fall to the default branch and are ignored.
     */
    private static final int REQUEST_LOCATION = 3;

    static void requestLocationPermission(HelpActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.startLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showPermissionDialog(new HelpPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    static void handlePermissionResult(HelpActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // When the target SDK is below 23 (M), the grant array is not consulted here; the
                // permission is checked directly, and if it is missing the result counts as a
                // denial.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
                    activity.showLocationDeniedToast();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                    activity.showPermissionDeniedToast();
                } else {
                    activity.showLocationDeniedToast();
                }
                break;
            default:
                break;
        }
    }

    private static final class HelpPermissionCallback implements PermissionRequest {
        /**
         * The activity is held weakly so a dialog that outlives it does not keep it alive; both
         * methods do nothing once it has been collected.
         */
        private final WeakReference<HelpActivity> activityRef;

        private HelpPermissionCallback(HelpActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            HelpActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
            }
        }

        @Override
        public void cancel() {
            HelpActivity activity = activityRef.get();
            if (activity != null) {
                activity.showLocationDeniedToast();
            }
        }
    }
}
