package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler that answers the rationale callback through proceed() on the callback.
 */
class RationaleConfirmListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final PermissionRequest callback;

    RationaleConfirmListener(MineFragment fragment,PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored.
        callback.proceed();
    }
}
