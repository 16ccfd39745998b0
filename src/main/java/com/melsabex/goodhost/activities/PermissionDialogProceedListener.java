package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

class PermissionDialogProceedListener implements DialogInterface.OnClickListener {
    final VersionUpdateActivity activity;
    final b callback;

    PermissionDialogProceedListener(VersionUpdateActivity activity, b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a();
    }
}
