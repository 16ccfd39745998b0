package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Negative button that forwards to callback proceed().
 */
class SDAddressCancelListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    SDAddressCancelListener(SDAddressActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
