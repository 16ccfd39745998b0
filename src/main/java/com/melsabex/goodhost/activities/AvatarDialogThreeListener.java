package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

/**
 * Calls b() on the chooser when the dialog button is pressed.
 */
class AvatarDialogThreeListener implements DialogInterface.OnClickListener {
    final EditPersonalDataActivity activity;
    final b chooser;

    AvatarDialogThreeListener(EditPersonalDataActivity activity, b permissionRequest) {
        this.activity = activity;
        this.chooser = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.chooser.b();
    }
}
