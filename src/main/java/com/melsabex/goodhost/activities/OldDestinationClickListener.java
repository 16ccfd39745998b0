/*
 * Click handler set on each destination row of the older order screen; it records the row's
 * position before starting the location picker with request code 3096.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens location picking for the destination at the row's current position.
 */
class OldDestinationClickListener implements View.OnClickListener {
    final OldAddDestinationClickListener holder;
    final int index;

    OldDestinationClickListener(OldAddDestinationClickListener addDestinationClickListener, int index) {
        this.holder = addDestinationClickListener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Example: with rows at positions 0, 1 and 2, deleting row 0 moves the old row 2 to
        // position 1, and 1 is the value stored.
        holder.activity.selectedDestinationIndex = holder.activity.destinationContainer.indexOfChild(v);
        Intent intent = new Intent(holder.activity, LocateTargetActivity.class);
        holder.activity.startActivityForResult(intent, 3096);
    }
}
