package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Dialog button handler that forwards a positive click to the callback's b() branch.
 */
class AddRouteConfirmClickListener implements DialogInterface.OnClickListener {

    final AddRouteActivity activity;
    final a.a.b callback;

    AddRouteConfirmClickListener(AddRouteActivity activity, a.a.b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only b() is invoked here; the cancel listener invokes a() on the same callback type.
        callback.b();
    }
}
