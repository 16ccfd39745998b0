/*
 * Dialog button handler that accepts a pending permission request by calling its proceed, so the
 * system permission prompt follows.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDialogProceedListener implements DialogInterface.OnClickListener {
    final VersionUpdateActivity activity;
    final PermissionRequest callback;

    PermissionDialogProceedListener(VersionUpdateActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
