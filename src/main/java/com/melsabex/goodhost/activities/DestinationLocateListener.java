package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens location picking for a destination row at its current position.
 */
class DestinationLocateListener implements View.OnClickListener {
    final OrderActivityOld activity;
    final int index;

    DestinationLocateListener(OrderActivityOld orderActivity, int index) {
        this.activity = orderActivity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The row's current position, since removing an earlier row moves it.
        activity.selectedDestinationIndex = activity.destinationContainer.indexOfChild(v);
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 3096);
    }
}
