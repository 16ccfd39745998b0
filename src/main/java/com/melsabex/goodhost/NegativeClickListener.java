/*
 * Handles the refuse button of the storage-permission rationale dialog. It cancels the pending
 * permission request and then schedules the move to the next screen, so refusing skips the update
 * but still leaves the splash.
 */
package com.melsabex.goodhost;

import permissions.dispatcher.PermissionRequest;

import android.content.DialogInterface;

class NegativeClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final PermissionRequest permissionCallback;
    final SplashActivity activity;

    NegativeClickListener(SplashActivity activity, PermissionRequest permissionCallback)
    {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        permissionCallback.cancel();
        activity.scheduleNextPage();

    }
}
