/*
 * Lets a rationale dialog's button resume the pending permission request, since proceed() on
 * PermissionHelper's callbacks asks the system for the permissions again.
 */
package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Like RationaleConfirmListener, this calls proceed() on the callback for any click.
 */
class RationaleAcceptListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final PermissionRequest callback;

    RationaleAcceptListener(MineFragment fragment,PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
