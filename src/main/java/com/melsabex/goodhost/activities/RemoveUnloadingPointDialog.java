/*
 * Confirmation dialog for removing a destination row from the order. On confirm it drops the row's
 * view, removes the entry at clickedIndex from both unloadingPoint and destinationViews, and then
 * calls updateRoute().
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class RemoveUnloadingPointDialog extends ConfirmDialog {

    final UnloadingPointLongClickListener listener;

    RemoveUnloadingPointDialog(UnloadingPointLongClickListener listener, Context context, String title, String content) {
        super(context, title, content);
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        listener.activity.destinationContainer.removeView(listener.view);
        // clickedIndex was set by UnloadingPointLongClickListener, which opens this dialog only
        // for a nonzero index.
        listener.activity.orderReq.unloadingPoint.remove(listener.activity.clickedIndex);
        listener.activity.destinationViews.remove(listener.activity.clickedIndex);
        listener.activity.updateRoute();
    }
}
