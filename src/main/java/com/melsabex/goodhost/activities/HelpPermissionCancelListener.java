/*
 * Dialog button listener for HelpActivity's permission rationale that hands the user's refusal to
 * the pending PermissionsDispatcher request.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class HelpPermissionCancelListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    /**
     * Supplied by the caller. Only this field is used; activity is not read here.
     */
    final PermissionRequest callback;

    HelpPermissionCancelListener(HelpActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Forwards the refuse button to callback.cancel().
        callback.cancel();
    }
}
