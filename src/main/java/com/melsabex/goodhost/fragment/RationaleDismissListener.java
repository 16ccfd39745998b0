/*
 * Lets a rationale dialog's button abandon the pending permission request; with PermissionHelper's
 * callbacks this reports a write denial to the fragment and does nothing for the read request.
 */
package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Like RationaleCancelListener, this calls cancel() on the callback for any click.
 */
class RationaleDismissListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final PermissionRequest callback;

    RationaleDismissListener(MineFragment fragment,PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
