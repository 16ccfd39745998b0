package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens location picking for a destination identified by a one-based index.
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
        // Stored zero-based: for example, index 2 selects destination slot 1.
        activity.selectedDestinationIndex = index-1;
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 3096);
    }
}
