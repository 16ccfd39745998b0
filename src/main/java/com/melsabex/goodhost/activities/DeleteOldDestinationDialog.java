package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

/**
 * Removes an older-screen destination row and an unloading point from the order request.
 */
class DeleteOldDestinationDialog extends ConfirmDialog {
    final OldDestinationLongClickListener holder;

    DeleteOldDestinationDialog(OldDestinationLongClickListener destinationLongClickListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = destinationLongClickListener;
    }

    @Override
    public void onConfirm() {
        holder.holder.activity.destinationContainer.removeView(holder.destinationView);
        // The removal uses the last selectedDestinationIndex, set by a click rather than this long
        // press, so it may be a different point from the row just removed.
        holder.holder.activity.orderRequest.unloadingPoint.remove(holder.holder.activity.selectedDestinationIndex);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
