package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Negative button that forwards to callback a().
 */
class SDAddressCancelListener implements DialogInterface.OnClickListener {

    final SDAddressActivity activity;
    final a.a.b callback;

    SDAddressCancelListener(SDAddressActivity activity, a.a.b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a();
    }
}
