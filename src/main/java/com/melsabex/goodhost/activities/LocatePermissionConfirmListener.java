/*
 * Passes a dialog button tap on to the pending permission request's proceed. For the locate
 * helper's callback, that asks the system for fine location again.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class LocatePermissionConfirmListener implements DialogInterface.OnClickListener {
    final LocateTargetActivity activity;
    final PermissionRequest callback;

    LocatePermissionConfirmListener(LocateTargetActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
