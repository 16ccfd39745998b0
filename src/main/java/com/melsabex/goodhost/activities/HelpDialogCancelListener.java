package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class HelpDialogCancelListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    final PermissionRequest callback;

    HelpDialogCancelListener(HelpActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the cancel button to callback.proceed().
        callback.proceed();
    }
}
