package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.view.View;

import com.melsabex.goodhost.R;

/**
 * Adds a destination row on the older order screen. No unloading point is added here.
 */
class OldAddDestinationClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    OldAddDestinationClickListener(OrderActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = activity.destinationContainer.getChildCount();
        final View destinationView = LayoutInflater.from(activity).inflate(R.layout.order_destination, null);
        activity.destinationContainer.addView(destinationView, index);

        // The index is fixed when the row is created, so it no longer matches the row's position
        // once an earlier row is removed.
        destinationView.setOnClickListener(new OldDestinationClickListener(this, index));
        destinationView.setOnLongClickListener(new OldDestinationLongClickListener(this, destinationView));

    }
}
