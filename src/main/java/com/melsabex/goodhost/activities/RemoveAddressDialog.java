package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

/**
 * Confirmation dialog that removes an address row and its matching destination entry.
 */
class RemoveAddressDialog extends ConfirmDialog {
    final RemoveAddressLongClickListener holder;

    RemoveAddressDialog(RemoveAddressLongClickListener removeAddressLongClickListener, Context context, String title, String content) {
        super(context, title, content);
        this.holder = removeAddressLongClickListener;
    }

    @Override
    public void onConfirm() {
        // Three structures are kept in step: the container's views, destinations and rowViews. All
        // three change only on confirm.
        holder.activity.container.removeView(holder.view);
        // indexOfRow is called after the view has been removed, so it depends on how the row is
        // found once it is out of the container.
        holder.activity.destinations.remove(holder.activity.indexOfRow(holder.view));
        // The row leaves the row list too, so later rows are found at their new index.
        holder.activity.rowViews.remove(holder.view);
    }

    /**
     * Cancelling leaves the container, destinations and rowViews untouched.
     */
    @Override
    public void onCancel() {
        //nothing to do
    }
}
