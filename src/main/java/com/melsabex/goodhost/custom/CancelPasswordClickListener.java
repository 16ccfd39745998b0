/*
 * Dismisses the password dialog when its cancel button is tapped, without calling any
 * PasswordDialog callback.
 */
package com.melsabex.goodhost.custom;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelPasswordClickListener implements View.OnClickListener {

    final PasswordDialog owner;
    final AlertDialog dialog;

    CancelPasswordClickListener(PasswordDialog owner, AlertDialog pswDialog) {
        this.owner = owner;
        dialog = pswDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
