/*
 * Button listener for a permission rationale dialog. Pressing the button calls cancel() on the
 * pending request, which for ContactPermissionHelper's callback shows the denial notice.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDenyListener implements DialogInterface.OnClickListener {
    final OrderRequestActivity activity;
    final PermissionRequest callback;

    PermissionDenyListener(OrderRequestActivity orderRequestActivity, PermissionRequest permissionRequest) {
        this.activity = orderRequestActivity;
        this.callback = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
