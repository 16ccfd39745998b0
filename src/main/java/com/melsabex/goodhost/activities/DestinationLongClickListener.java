/*
 * Long-press handler for a destination row. It records the row's position in the activity's
 * clickedIndex, which DeleteDestinationDialog reads on confirm, and then opens that dialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class DestinationLongClickListener implements View.OnLongClickListener {
    final AddDestinationClickListener holder;
    final View destinationView;

    DestinationLongClickListener(AddDestinationClickListener addDestinationClickListener, View destinationView) {
        this.holder = addDestinationClickListener;
        this.destinationView = destinationView;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.activity.clickedIndex = holder.activity.indexOfDestination(destinationView);
        new DeleteDestinationDialog(this,holder.activity, "提示", "确认删除该目的地吗？");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
