/*
 * Runs the read-contacts permission flow for OrderRequestActivity in two halves:
 * requestContactPermission starts it and handlePermissionResult finishes it. Both the system
 * request and the rationale callback use request code 5, which links the two halves. A permission
 * that is already held goes straight to pickContact; otherwise the user sees either the activity's
 * rationale or the system prompt. The result becomes a contact pick, a denial notice or a
 * never-ask notice.
 */
package com.melsabex.goodhost.activities;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 联系人权限申请：申请联系人权限，处理回调，选择联系人
 */
final class ContactPermissionHelper {

    private static final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};

    static void requestContactPermission(OrderRequestActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, contactPermissions)) {
            activity.pickContact();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, contactPermissions)) {
            // On the rationale path the activity receives a callback: its proceed() sends the
            // system request again and its cancel() shows the denial notice.
            activity.requestContactPermission(new WeakPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, contactPermissions, 5);
        }
    }

    static void handlePermissionResult(OrderRequestActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // When the app targets an SDK below 23, the grant array is not consulted; the
                // current permission state decides, and if the permission is missing, denial is
                // shown.
                if (PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, contactPermissions)) {
                    activity.showPermissionDenied();
                    break;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickContact();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, contactPermissions)) {
                    activity.showPermissionDenied();
                } else {
                    activity.showPermissionNeverAsk();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 持有Activity的弱引用
     */
    private static final class WeakPermissionCallback implements PermissionRequest {
        private final WeakReference<OrderRequestActivity> activityRef;

        private WeakPermissionCallback(OrderRequestActivity orderRequestActivity) {
            this.activityRef = new WeakReference<OrderRequestActivity>(orderRequestActivity);
        }

        @Override
        public void proceed() {
            OrderRequestActivity activity = activityRef.get();

            // The activity may have been collected while this callback was held, in which case
            // nothing happens.
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, contactPermissions, 5);
        }

        @Override
        public void cancel() {
            OrderRequestActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            activity.showPermissionDenied();
        }
    }
}
