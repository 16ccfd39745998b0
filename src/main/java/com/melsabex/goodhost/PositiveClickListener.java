/*
 * Handles the agree button of the storage-permission rationale dialog by letting the pending
 * permission request proceed. The outcome then returns to the activity through
 * onRequestPermissionsResult.
 */
package com.melsabex.goodhost;

import permissions.dispatcher.PermissionRequest;

import android.content.DialogInterface;

class PositiveClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final PermissionRequest permissionCallback;
    final SplashActivity activity;

    PositiveClickListener(SplashActivity activity, PermissionRequest permissionCallback)
    {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        permissionCallback.proceed();
    }
}
