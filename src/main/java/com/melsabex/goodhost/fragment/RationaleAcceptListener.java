package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import a.a.b;

/**
 * Like RationaleConfirmListener, this calls a() on the callback for any click.
 */
class RationaleAcceptListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final b callback;

    RationaleAcceptListener(MineFragment fragment,b callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored.
        callback.a();
    }
}
