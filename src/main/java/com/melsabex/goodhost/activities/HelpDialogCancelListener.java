package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

class HelpDialogCancelListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    final b callback;

    HelpDialogCancelListener(HelpActivity activity, b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the cancel button to callback.a().
        callback.a();
    }
}
