/*
 * Deletion happens only when the user confirms through ConfirmDialog; cancelling keeps the row.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

/**
 * Confirmation dialog that removes the destination view and its unloading point.
 */
class DeleteViewDialog extends ConfirmDialog {
    final DestinationLongPressListener holder;

    DeleteViewDialog(DestinationLongPressListener destinationLongPressListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = destinationLongPressListener;
    }

    @Override
    public void onConfirm() {
        // The index must be read before removeView, because indexOfChild returns -1 afterwards.
        // Example: a row at child 2 removes unloading point 2, and then the view is removed.
        holder.activity.orderRequest.unloadingPoint.remove(holder.activity.destinationContainer.indexOfChild(holder.destinationView));
        holder.activity.destinationContainer.removeView(holder.destinationView);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
