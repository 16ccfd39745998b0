/*
 * Button listener for a permission rationale dialog. Pressing the button calls proceed() on the
 * pending request, which for ContactPermissionHelper's callback sends the system request again.
 */
package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionAllowListener implements DialogInterface.OnClickListener {
    final OrderRequestActivity activity;
    final PermissionRequest callback;

    PermissionAllowListener(OrderRequestActivity orderRequestActivity, PermissionRequest permissionRequest) {
        this.activity = orderRequestActivity;
        this.callback = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
