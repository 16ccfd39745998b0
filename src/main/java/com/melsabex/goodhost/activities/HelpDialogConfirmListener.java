package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class HelpDialogConfirmListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    final PermissionRequest callback;

    HelpDialogConfirmListener(HelpActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the confirm button to callback.cancel().
        callback.cancel();
    }
}
