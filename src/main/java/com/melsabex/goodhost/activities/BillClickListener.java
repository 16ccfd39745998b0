/*
 * Click handler that opens MyBillActivity and then dismisses the AlertDialog it was built with, so
 * the dialog is closed once the new screen starts.
 */
package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melsabex.goodhost.config.AppUtils;

class BillClickListener implements View.OnClickListener {

    final MyWalletActivity activity;
    final AlertDialog dialog;

    BillClickListener(MyWalletActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, MyBillActivity.class);
        dialog.dismiss();
    }
}
