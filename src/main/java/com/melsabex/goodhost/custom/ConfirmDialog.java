package com.melsabex.goodhost.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A title, a message, a cancel and a confirm button. It is built and shown in the constructor;
 * subclasses receive the choice.
 */
public abstract class ConfirmDialog implements DialogInterface.OnClickListener {

    private final AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message) {
        // Not cancelable, so back presses and outside taps never close it; the user must pick a
        // button.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", this)
                .setPositiveButton("确定", this)
                .setCancelable(false)
                .create();
        // Shown at once, so constructing one is enough to display it.
        dialog.show();
    }

    /**
     * Shows it again after a dismiss, with the same buttons and listener.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Leaves only the confirm button, for dialogs that just inform.
     */
    public void hideCancelButton() {
        // Only valid after the dialog has been shown, since getButton returns null before that;
        // the constructor already shows it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than confirm, a neutral one included, counts as cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onConfirm();
        } else {
            onCancel();
        }
    }

    public abstract void onConfirm();

    public abstract void onCancel();
}
