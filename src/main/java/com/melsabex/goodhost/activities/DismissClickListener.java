/*
 * Click handler that closes the given wallet AlertDialog and does nothing else.
 */
package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MyWalletActivity activity;
    final AlertDialog dialog;

    DismissClickListener(MyWalletActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
