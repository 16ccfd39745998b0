package com.melsabex.goodhost;

import a.a.b;

import android.content.DialogInterface;

class NegativeClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final b permissionCallback;
    final SplashActivity activity;

    NegativeClickListener(SplashActivity paramSplashActivity, b paramPermissionCallback)
    {
        activity = paramSplashActivity;
        permissionCallback = paramPermissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Cancels the pending permission request before continuing past the update.
        permissionCallback.b();
        // Refusal still leads to the next page, just like denial.
        activity.scheduleNextPage();

    }
}
