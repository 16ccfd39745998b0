package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

import a.a.b;

class HelpDialogConfirmListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;
    final b callback;

    HelpDialogConfirmListener(HelpActivity activity, b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the confirm button to callback.b().
        callback.b();
    }
}
