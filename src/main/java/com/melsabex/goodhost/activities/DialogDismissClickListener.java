/*
 * Click handler that closes the AlertDialog it was built with. It does not touch the activity on
 * click.
 */
package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;
    final AlertDialog dialog;

    DialogDismissClickListener(EditPersonalDataActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
