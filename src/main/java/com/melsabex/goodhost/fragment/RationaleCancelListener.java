package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler that answers the rationale callback through cancel() on the callback.
 */
class RationaleCancelListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final PermissionRequest callback;

    RationaleCancelListener(MineFragment fragment,PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored.
        callback.cancel();
    }
}
