/*
 * Dialog click handler that abandons the held permission request. With SDAddressPermissionHelper's
 * callback, cancel() shows the location-denied toast if the activity still exists.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Negative button that forwards to callback cancel().
 */
class SDAddressDenyListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    SDAddressDenyListener(SDAddressActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
