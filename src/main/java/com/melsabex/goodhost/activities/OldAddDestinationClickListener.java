package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyRouteResp;

/**
 * Adds a destination row on the older order screen, with a blank unloading point at the same index.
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
        activity.orderRequest.unloadingPoint.add(new MyRouteResp.ValBean.UnloadingpointBean());

        // The click listener looks the row's position up again on each click, since removing an
        // earlier row moves it.
        destinationView.setOnClickListener(new OldDestinationClickListener(this, index));
        destinationView.setOnLongClickListener(new OldDestinationLongClickListener(this, destinationView));

    }
}
