/*
 * Runs the fine-location permission flow for the target-locating screen. requestLocationPermission
 * calls setupMap at once when the permission is held, hands the activity a rationale callback when
 * the system wants one, and otherwise asks the system directly. The activity must forward its
 * permission-result callback to handlePermissionResult, which either sets up the map or reports a
 * plain denial or a never-ask-again denial.
 */
package com.melsabex.goodhost.activities;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocatePermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * This value differs from the help screen's 3. Only results carrying this code are acted on,
     * and any other code falls to the default branch.
     */
    private static final int REQUEST_LOCATION = 4;

    static void requestLocationPermission(LocateTargetActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.setupMap();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            // The activity receives the callback and decides when to call proceed or cancel, for
            // example through the confirm and cancel dialog listeners.
            activity.requestLocationPermission(new LocatePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    static void handlePermissionResult(LocateTargetActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // When the target SDK is below 23 (M), the grant array is not consulted here. The
                // permission is checked directly, and if it is missing, the result is a denial.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
                    activity.onLocationPermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.setupMap();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                    activity.onLocationPermissionNeverAsk();
                } else {
                    activity.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class LocatePermissionCallback implements PermissionRequest {
        /**
         * The activity is held weakly so a pending dialog does not keep it alive. proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<LocateTargetActivity> activityRef;

        private LocatePermissionCallback(LocateTargetActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LocateTargetActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
            }
        }

        @Override
        public void cancel() {
            LocateTargetActivity activity = activityRef.get();
            if (activity != null) {
                activity.onLocationPermissionDenied();
            }
        }
    }
}
