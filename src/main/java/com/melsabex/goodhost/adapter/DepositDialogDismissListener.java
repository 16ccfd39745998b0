/*
 * Closes the deposit dialog through the adapter's shared dialog field, which it reaches via the
 * DepositClickListener that created the dialog.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

class DepositDialogDismissListener implements View.OnClickListener {
    final DepositClickListener depositClick;

    DepositDialogDismissListener(DepositClickListener depositClick) {
        this.depositClick = depositClick;
    }

    @Override
    public void onClick(View v) {
        depositClick.adapter.dialog.dismiss();
    }
}
