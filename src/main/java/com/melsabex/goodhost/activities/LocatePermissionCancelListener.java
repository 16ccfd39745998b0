/*
 * Passes a dialog button tap on to the pending permission request's cancel. For the locate
 * helper's callback, that reports a location denial to the activity.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class LocatePermissionCancelListener implements DialogInterface.OnClickListener {
    final LocateTargetActivity activity;
    final PermissionRequest callback;

    LocatePermissionCancelListener(LocateTargetActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
