package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import a.a.b;

/**
 * Dialog button handler that answers the rationale callback through a() on the callback.
 */
class RationaleConfirmListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final b callback;

    RationaleConfirmListener(MineFragment fragment,b callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored.
        callback.a();
    }
}
