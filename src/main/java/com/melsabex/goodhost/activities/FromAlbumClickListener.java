/*
 * Click handler for the album choice in the photo dialog. It calls requestStoragePermission with
 * the code plus 4, so a code of 1024 becomes 1028, then closes the dialog. The camera choice
 * passes the code unchanged.
 */
package com.melsabex.goodhost.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

class FromAlbumClickListener implements View.OnClickListener {
    final EditPersonalDataActivity activity;
    final int index;
    final AlertDialog dialog;

    FromAlbumClickListener(EditPersonalDataActivity activity, int requestCode, AlertDialog alertDialog) {
        this.activity = activity;
        this.index = requestCode;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        EditPersonalDataPermissions.requestStoragePermission(this.activity, this.index + 4);
        this.dialog.dismiss();
    }
}
