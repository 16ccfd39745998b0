package com.melsabex.goodhost.custom;

import android.view.View;

/**
 * Closes the update dialog, then lets the subclass handle the deferred choice.
 */
class LaterClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    LaterClickListener(UpdateDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.updateDialog.dismiss();
        dialog.onLater();
    }
}
