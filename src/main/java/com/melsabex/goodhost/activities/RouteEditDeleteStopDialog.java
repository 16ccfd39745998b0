/*
 * Confirmation dialog for deleting a destination row wired through RouteEditStopDeleteListener. On
 * confirm it removes the row view and the entries at the stored currentIndex.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.custom.ConfirmDialog;

class RouteEditDeleteStopDialog extends ConfirmDialog {

    final RouteEditStopDeleteListener parent;

    RouteEditDeleteStopDialog(RouteEditStopDeleteListener parent, Context context, String title, String message) {
        super(context, title, message);
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        parent.activity.endContainer.removeView(parent.view);
        // points and endViews are removed at the same index so they stay aligned.
        parent.activity.points.remove(parent.activity.currentIndex);
        parent.activity.endViews.remove(parent.activity.currentIndex);
    }
}
