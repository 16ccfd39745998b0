package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Positive button that forwards to callback cancel().
 */
class SDAddressConfirmListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    SDAddressConfirmListener(SDAddressActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
