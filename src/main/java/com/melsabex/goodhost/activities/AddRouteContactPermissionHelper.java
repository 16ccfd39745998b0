/*
 * Gates contact picking on AddRouteActivity behind the READ_CONTACTS runtime permission. If the
 * permission is held, the contact is picked at once. Otherwise the activity is asked to explain
 * the request and is handed a PermissionRequest that finishes the flow, or the permission is
 * requested directly.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class AddRouteContactPermissionHelper {
    private static final String[] contactsPermissions = new String[]{"android.permission.READ_CONTACTS"};

    static void checkContactsPermission(AddRouteActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissions)) {
            activity.pickContact();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, contactsPermissions)) {
            activity.requestContactPermission(new ContactsPermissionCallback(activity));
        } else {
            // The grant result is delivered to the activity's onRequestPermissionsResult with
            // request code 0, not to this helper.
            ActivityCompat.requestPermissions(activity, contactsPermissions, 0);
        }
    }

    private static final class ContactsPermissionCallback implements PermissionRequest {
        /**
         * Held weakly, so a prompt that outlives the screen does nothing once the activity has
         * been collected.
         */
        private final WeakReference<AddRouteActivity> activityRef;

        private ContactsPermissionCallback(AddRouteActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AddRouteActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, contactsPermissions, 0);
            }
        }

        @Override
        public void cancel() {
            AddRouteActivity activity = activityRef.get();
            if (activity != null) {
                activity.showContactPermissionDenied();
            }
        }
    }
}
