package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
    final VersionUpdateActivity activity;
    final b callback;

    PermissionDialogCancelListener(VersionUpdateActivity activity, b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.b();
    }
}
