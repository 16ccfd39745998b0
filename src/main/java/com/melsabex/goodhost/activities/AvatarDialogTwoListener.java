package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

/**
 * Calls a() on the chooser when the dialog button is pressed.
 */
class AvatarDialogTwoListener implements DialogInterface.OnClickListener {
    final EditPersonalDataActivity activity;
    final b chooser;

    AvatarDialogTwoListener(EditPersonalDataActivity activity, b permissionRequest) {
        this.activity = activity;
        this.chooser = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.chooser.a();
    }
}
