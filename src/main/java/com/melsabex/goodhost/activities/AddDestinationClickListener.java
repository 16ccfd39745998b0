/*
 * Appends a new destination row to the order screen and keeps three things in step: the container
 * view, the order's unloadingPoint list (which gets a blank point) and destinationViews. Each row
 * gets its own click listener and a long-click listener that can later delete it.
 */
package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.view.View;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.MyRouteResp;

class AddDestinationClickListener implements View.OnClickListener {
    final OrderActivity activity;

    AddDestinationClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Using the child count as the index puts the new row after every existing child.
        int index = activity.destinationContainer.getChildCount();
        final View destinationView = LayoutInflater.from(activity).inflate(R.layout.order_destination, null);
        activity.destinationContainer.addView(destinationView, index);
        activity.orderReq.unloadingPoint.add(new MyRouteResp.ValBean.UnloadingpointBean());
        activity.destinationViews.add(destinationView);
        destinationView.setOnClickListener(new DestinationClickListener(this, destinationView));
        destinationView.setOnLongClickListener(new DestinationLongClickListener(this, destinationView));

    }
}
