/*
 * Long-press handler for a destination row on the older order screen. It records the row's current
 * container position in selectedDestinationIndex and then asks for confirmation through
 * DeleteOldDestinationDialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class OldDestinationLongClickListener implements View.OnLongClickListener {
    final OldAddDestinationClickListener holder;
    final View destinationView;

    OldDestinationLongClickListener(OldAddDestinationClickListener addDestinationClickListener, View destinationView) {
        this.holder = addDestinationClickListener;
        this.destinationView = destinationView;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.activity.selectedDestinationIndex = holder.activity.destinationContainer.indexOfChild(destinationView);
        new DeleteOldDestinationDialog(this, holder.activity, "提示", "确认删除该目的地吗？");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
