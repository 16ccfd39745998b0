/*
 * Dialog button listener for HelpActivity's permission rationale that lets the pending
 * PermissionsDispatcher request go on to the system prompt.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class HelpPermissionConfirmListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    /**
     * Supplied by the caller. HelpPermissionCancelListener takes the same type for the refuse
     * button.
     */
    final PermissionRequest callback;

    HelpPermissionConfirmListener(HelpActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Forwards the agree button to callback.proceed().
        callback.proceed();
    }
}
