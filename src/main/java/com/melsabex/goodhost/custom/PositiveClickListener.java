package com.melsabex.goodhost.custom;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog before notifying the owner, so the owner's positive handler runs with the
 * dialog already closed.
 */
class PositiveClickListener implements View.OnClickListener {
    /**
     * The dialog owner notified on click
     */
    final PermissionDialog owner;
    /**
     * The AlertDialog
     */
    final AlertDialog dialog;

    PositiveClickListener(PermissionDialog r, AlertDialog d) {
        owner = r;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        // Close the dialog
        dialog.dismiss();
        owner.onPositive();
    }
}
