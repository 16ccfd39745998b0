package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks for camera permission with the index unchanged, then closes the dialog.
 */
class PickOptionOneClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;
    final int index;
    final AlertDialog dialog;

    PickOptionOneClickListener(EditPersonalDataActivity activity, int i, AlertDialog alertDialog) {
        this.activity = activity;
        this.index = i;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        EditPersonalDataPermissions.requestCameraPermission(this.activity, this.index);
        this.dialog.dismiss();
    }
}
