/*
 * Runs the runtime permission flow for EditPersonalDataActivity's storage and camera actions,
 * using PermissionsDispatcher helpers. When the permissions are already held, each request method
 * calls the activity's granted handler at once. Otherwise it stores a callback holding the target
 * in a static field, then shows a rationale or asks the system. The system reply must reach
 * onPermissionResult, which calls that callback's grant(), a denied handler or a never-ask-again
 * handler, and then clears it. The callbacks hold the activity only weakly, so a destroyed
 * activity is skipped rather than kept alive.
 */
package com.melsabex.goodhost.activities;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Handles runtime permission requests for {@link EditPersonalDataActivity}.
 */
final class EditPersonalDataPermissions {

    /**
     * Request code 1 pairs this array with onPermissionResult and StoragePermissionCallback.proceed();
     * keep the three in step.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Request code 2 pairs this array with onPermissionResult and CameraPermissionCallback.proceed(). It
     * also lists READ_EXTERNAL_STORAGE, alongside CAMERA.
     */
    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Only one storage request is pending at a time. A second call before the reply replaces the
     * first one together with its target.
     */
    private static GrantableRequest pendingStorageCallback;
    private static GrantableRequest pendingCameraCallback;

    /**
     * target is not a permission request code. It is carried in StoragePermissionCallback and
     * handed back unchanged, e.g. target 5 later reaches onStoragePermissionGranted(5).
     */
    static void requestStoragePermission(EditPersonalDataActivity activity, int target) {
        // hasSelfPermissions passes only when every listed permission is already granted.
        if (!PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            pendingStorageCallback = new StoragePermissionCallback(activity, target);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                // This path returns without prompting. The prompt comes only if the rationale flow
                // calls the callback's proceed(), which issues the same request with code 1.
                activity.showStorageRationale(pendingStorageCallback);
                return;
            }
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        } else {
            // Already granted: the handler runs synchronously and no callback is stored.
            activity.onStoragePermissionGranted(target);
        }
    }

    /**
     * Mirrors requestStoragePermission for cameraPermissions with code 2. The direct path needs
     * both CAMERA and READ_EXTERNAL_STORAGE.
     */
    static void requestCameraPermission(EditPersonalDataActivity activity, int target) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, cameraPermissions)) {
            activity.onCameraPermissionGranted(target);
        } else {
            pendingCameraCallback = new CameraPermissionCallback(activity, target);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                activity.showCameraRationale(pendingCameraCallback);
            } else {
                ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
            }
        }
    }

    /**
     * Dispatches on the request code. Codes other than 1 and 2 match no case and do nothing.
     * verifyPermissions treats the reply as granted only when every entry is granted.
     */
    static void onPermissionResult(EditPersonalDataActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Apps targeting M or later always go to the inner checks. Older targets reach
                // them only if hasSelfPermissions passes now, and otherwise go straight to
                // onStorageDenied.
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
                    // When this check passes, the stored callback's grant() forwards the saved target
                    // to the activity's granted handler.
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingStorageCallback != null) {
                            pendingStorageCallback.grant();
                        }
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        // A rationale is still offered, so the user did not choose never ask again
                        // and can be asked later.
                        activity.onStorageDenied();
                    } else {
                        activity.onStorageNeverAskAgain();
                    }
                    // Cleared after any of the three inner outcomes, so a later reply cannot grant
                    // with an old target.
                    pendingStorageCallback = null;
                } else {
                    activity.onStorageDenied();
                }
                break;
            case 2:
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions((Context) activity, cameraPermissions)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingCameraCallback != null) {
                            pendingCameraCallback.grant();
                        }
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                        activity.onCameraDenied();
                    } else {
                        activity.onCameraNeverAskAgain();
                    }
                    pendingCameraCallback = null;
                } else {
                    activity.onCameraDenied();
                }
                break;
        }
    }

    /**
     * Stored while a storage request is pending. proceed() and cancel() are for whoever receives
     * it through showStorageRationale, and grant() is called by onPermissionResult.
     */
    private static final class StoragePermissionCallback implements GrantableRequest {

        /**
         * Held weakly so the static pending field does not keep a finished activity in memory.
         * Each method does nothing once it is cleared.
         */
        private final WeakReference<EditPersonalDataActivity> activityRef;
        /**
         * Holds the caller's target, not a permission request code.
         */
        private final int requestCode;

        private StoragePermissionCallback(EditPersonalDataActivity activity, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
            }
        }

        @Override
        public void cancel() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                // Declining the rationale is handled the same as a denial.
                activity.onStorageDenied();
            }
        }

        @Override
        public void grant() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                activity.onStoragePermissionGranted(requestCode);
            }
        }
    }

    /**
     * This is the camera counterpart of StoragePermissionCallback; proceed() re-requests with code 2.
     */
    private static final class CameraPermissionCallback implements GrantableRequest {

        private final WeakReference<EditPersonalDataActivity> activityRef;
        private final int requestCode;

        private CameraPermissionCallback(EditPersonalDataActivity activity, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
            }
        }

        @Override
        public void cancel() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                activity.onCameraDenied();
            }
        }

        @Override
        public void grant() {
            EditPersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                activity.onCameraPermissionGranted(requestCode);
            }
        }
    }
}
