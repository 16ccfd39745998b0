/*
 * Long-press handler for a destination row on the older order screen. It keeps the row view it was
 * built for, and the dialog uses that view to find the row's position.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class DestinationLongPressListener implements View.OnLongClickListener {
    final OrderActivityOld activity;
    final View destinationView;

    DestinationLongPressListener(OrderActivityOld activity, View destinationView) {
        this.activity = activity;
        this.destinationView = destinationView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The view and its unloading point are removed on confirmation.
        new DeleteViewDialog(this, activity, "提示", "确认删除该目的地吗？");
        return true;
    }
}
