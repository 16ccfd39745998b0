package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

import a.a.b;

/**
 * Like RationaleCancelListener, this calls b() on the callback for any click.
 */
class RationaleDismissListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;
    final b callback;

    RationaleDismissListener(MineFragment fragment,b callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored.
        callback.b();
    }
}
