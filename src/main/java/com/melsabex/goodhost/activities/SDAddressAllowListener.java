/*
 * Dialog click handler that resumes the held permission request. With SDAddressPermissionHelper's
 * callback, proceed() issues the location permission request under code 6, and only while the
 * activity still exists.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Positive button that forwards to callback proceed().
 */
class SDAddressAllowListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    SDAddressAllowListener(SDAddressActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
