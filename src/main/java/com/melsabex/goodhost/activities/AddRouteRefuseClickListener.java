package com.melsabex.goodhost.activities;

import android.content.DialogInterface;

/**
 * Dialog button handler ("拒绝") that forwards the click to the callback's cancel() branch.
 */
class AddRouteRefuseClickListener implements DialogInterface.OnClickListener {

    final AddRouteActivity activity;
    final permissions.dispatcher.PermissionRequest callback;

    AddRouteRefuseClickListener(AddRouteActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Any button index leads to cancel(); with ContactsPermissionCallback that shows the denied
     * message without asking the system.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only cancel() is invoked here; the agree listener invokes proceed() on the same callback type.
        callback.cancel();
    }
}
