/*
 * Click handler for the camera choice in the photo dialog. It calls requestCameraPermission with
 * the code unchanged, unlike the album choice, which adds 4, and then closes the dialog.
 */
package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;
    final int index;
    final AlertDialog dialog;

    TakePhotoClickListener(EditPersonalDataActivity activity, int requestCode, AlertDialog alertDialog) {
        this.activity = activity;
        this.index = requestCode;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        EditPersonalDataPermissions.requestCameraPermission(this.activity, this.index);
        this.dialog.dismiss();
    }
}
