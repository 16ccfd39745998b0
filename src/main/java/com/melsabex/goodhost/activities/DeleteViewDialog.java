package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

/**
 * Confirmation dialog that removes only the destination view from the container.
 */
class DeleteViewDialog extends ConfirmDialog {
    final DestinationLongPressListener holder;

    DeleteViewDialog(DestinationLongPressListener destinationLongPressListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = destinationLongPressListener;
    }

    @Override
    public void onConfirm() {
        // Any request data tied to this row is left untouched.
        holder.activity.destinationContainer.removeView(holder.destinationView);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
