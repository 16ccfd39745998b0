/*
 * Dialog button handler that declines a pending permission request by calling its cancel.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
    final VersionUpdateActivity activity;
    final PermissionRequest callback;

    PermissionDialogCancelListener(VersionUpdateActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
