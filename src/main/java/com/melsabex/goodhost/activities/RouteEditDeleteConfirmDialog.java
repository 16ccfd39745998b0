/*
 * Confirmation dialog for deleting a destination row added on this screen. On confirm it removes
 * the row view, then removes the entries at currentIndex from points and endViews. That index is
 * the one the long-press listener stored before opening the dialog.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class RouteEditDeleteConfirmDialog extends ConfirmDialog {

    final RouteEditStopLongClickListener parent;

    RouteEditDeleteConfirmDialog(RouteEditStopLongClickListener parent, Context context, String title, String message) {
        super(context, title, message);
        this.parent = parent;
    }

    /**
     * Cancelling leaves the row and both lists unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        parent.parent.activity.endContainer.removeView(parent.view);
        parent.parent.activity.points.remove(parent.parent.activity.currentIndex);
        parent.parent.activity.endViews.remove(parent.parent.activity.currentIndex);
    }
}
