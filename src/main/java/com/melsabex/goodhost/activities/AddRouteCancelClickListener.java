package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Dialog negative button that forwards to the callback's a() branch.
 */
class AddRouteCancelClickListener implements DialogInterface.OnClickListener {

    final AddRouteActivity activity;
    final a.a.b callback;

    AddRouteCancelClickListener(AddRouteActivity activity, a.a.b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a();
    }
}
