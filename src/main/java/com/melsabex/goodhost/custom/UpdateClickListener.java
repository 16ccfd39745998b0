/*
 * When the update button is tapped, closes the update window and then calls UpdateDialog.onUpdate.
 */
package com.melsabex.goodhost.custom;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

        final UpdateDialog dialog;

        UpdateClickListener(UpdateDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.updateDialog.dismiss();

            dialog.onUpdate();
        }
}
