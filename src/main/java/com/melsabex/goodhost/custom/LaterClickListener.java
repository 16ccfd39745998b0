/*
 * When the later button is tapped, closes the update window and then calls UpdateDialog.onLater.
 */
package com.melsabex.goodhost.custom;

import android.view.View;

class LaterClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    LaterClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.updateDialog.dismiss();
        dialog.onLater();
    }
}
