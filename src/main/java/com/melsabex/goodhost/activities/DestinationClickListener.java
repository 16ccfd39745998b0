/*
 * Opens OrderRequestActivity for the tapped destination row. When that row already holds a chosen
 * stop, the intent is prefilled with the stop's contact, phone, coordinates and address. The row's
 * index is stored in the activity's clickedIndex before the launch under request code 3096.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class DestinationClickListener implements View.OnClickListener {
    final AddDestinationClickListener holder;
    final View destinationView;

    DestinationClickListener(AddDestinationClickListener addDestinationClickListener, View destinationView) {
        this.holder = addDestinationClickListener;
        this.destinationView = destinationView;
    }

    @Override
    public void onClick(View v) {
        // The index from indexOfDestination is also used for orderReq.unloadingPoint below, so
        // rows and unloading points must stay in the same order.
        holder.activity.clickedIndex = holder.activity.indexOfDestination(destinationView);
        // The row's first child is read as a TextView, so the layout must keep the label in that
        // position.
        String destination = ((TextView) ((LinearLayout) holder.activity.destinationContainer.getChildAt(holder.activity.clickedIndex)).getChildAt(0)).getText().toString();
        Intent intent = new Intent(holder.activity, OrderRequestActivity.class);
        // A row still showing this literal has no stored stop, so the intent goes out without
        // extras.
        if (!destination.equals("点击选择终点")) {
            intent.putExtra("name", holder.activity.orderReq.unloadingPoint.get(holder.activity.clickedIndex).getContacts());
            intent.putExtra("tel", holder.activity.orderReq.unloadingPoint.get(holder.activity.clickedIndex).getTel());
            intent.putExtra("endLng", holder.activity.orderReq.unloadingPoint.get(holder.activity.clickedIndex).getLng());
            intent.putExtra("endLat", holder.activity.orderReq.unloadingPoint.get(holder.activity.clickedIndex).getLat());
            intent.putExtra("address", destination);
        }
        holder.activity.startActivityForResult(intent, 3096);
    }
}
