/*
 * Confirmation dialog that deletes one destination row on the older order screen by removing its
 * view and its unloading point; cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class DeleteOldDestinationDialog extends ConfirmDialog {
    final OldDestinationLongClickListener holder;

    DeleteOldDestinationDialog(OldDestinationLongClickListener destinationLongClickListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = destinationLongClickListener;
    }

    @Override
    public void onConfirm() {
        // The index used below is a container position, so it names the right point only while
        // container children and unloadingPoint entries share positions.
        holder.holder.activity.destinationContainer.removeView(holder.destinationView);
        // selectedDestinationIndex was set to this row's position by the long press.
        holder.holder.activity.orderRequest.unloadingPoint.remove(holder.holder.activity.selectedDestinationIndex);
    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
