package com.melsabex.goodhost;

import a.a.b;

import android.content.DialogInterface;

class PositiveClickListener
        implements android.content.DialogInterface.OnClickListener
{
    /**
     * Agreeing only lets the permission request go ahead; the result comes back through
     * onRequestPermissionsResult.
     */
    final b permissionCallback;
    final SplashActivity activity;

    PositiveClickListener(SplashActivity paramSplashActivity, b paramPermissionCallback)
    {
        activity = paramSplashActivity;
        permissionCallback = paramPermissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        permissionCallback.a();
    }
}
