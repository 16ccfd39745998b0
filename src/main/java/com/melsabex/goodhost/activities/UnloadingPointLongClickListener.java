/*
 * Long-press handler for a destination row. It records the row's index in clickedIndex and opens
 * RemoveUnloadingPointDialog, except for row 0, which gets no dialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class UnloadingPointLongClickListener implements View.OnLongClickListener {

    final OrderActivity activity;
    final View view;

    UnloadingPointLongClickListener(OrderActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {

        activity.clickedIndex = activity.indexOfDestination(view);

        if (activity.clickedIndex != 0) {
            new RemoveUnloadingPointDialog(this, activity, "提示", "确认删除该目的地吗？");
        }

        // Returns true even for row 0, so that press is consumed without showing a dialog.
        return true;
    }
}
