/*
 * Dialog button listener that abandons a pending PermissionsDispatcher request for
 * EditPersonalDataActivity. The request then ends without asking the system for the permission,
 * and the agree counterpart is the only way forward.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Calls cancel() on the chooser when the dialog button is pressed.
 */
class AvatarStorageRefuseListener implements DialogInterface.OnClickListener {
    final EditPersonalDataActivity activity;
    final PermissionRequest chooser;

    AvatarStorageRefuseListener(EditPersonalDataActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.chooser = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.chooser.cancel();
    }
}
