package com.melsabex.goodhost.custom;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog before notifying the owner, so the owner's negative handler runs with the
 * dialog already closed.
 */
class NegativeClickListener implements View.OnClickListener {
    /**
     * The dialog owner notified on click
     */
    final ShareDialog owner;
    /**
     * The AlertDialog
     */
    final AlertDialog dialog;

    NegativeClickListener(ShareDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Close the dialog
        dialog.dismiss();
        owner.onNegative();
    }
}
