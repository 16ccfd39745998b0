/*
 * Handles a dialog button press by letting the held permission request go on. The dialog and
 * button index are ignored, so any button wired to this listener proceeds.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Dialog button ("同意") that forwards to the callback's proceed() branch.
 */
class AddRouteAgreeClickListener implements DialogInterface.OnClickListener {

    final AddRouteActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    AddRouteAgreeClickListener(AddRouteActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
