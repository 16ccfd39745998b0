/*
 * Confirmation dialog for deleting one destination row from the order screen; cancelling leaves
 * everything as it was.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class DeleteDestinationDialog extends ConfirmDialog {
    final DestinationLongClickListener holder;

    DeleteDestinationDialog(DestinationLongClickListener destinationLongClickListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = destinationLongClickListener;
    }

    @Override
    public void onConfirm() {
        holder.holder.activity.destinationContainer.removeView(holder.destinationView);
        // clickedIndex was set by the long press before this dialog opened, and both lists must
        // still be in step for it to name the same row in each.
        holder.holder.activity.orderReq.unloadingPoint.remove(holder.holder.activity.clickedIndex);
        holder.holder.activity.destinationViews.remove(holder.holder.activity.clickedIndex);
        holder.holder.activity.updateRoute();

    }

    @Override
    public void onCancel() {
        //nothing to do
    }
}
