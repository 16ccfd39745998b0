package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Positive button that forwards to callback b().
 */
class SDAddressConfirmListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final a.a.b callback;

    SDAddressConfirmListener(SDAddressActivity activity, a.a.b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.b();
    }
}
