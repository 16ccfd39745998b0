/*
 * Opens OrderRequestActivity to edit the first destination row of the order. It records row 0 in
 * the shared clickedIndex before launching, and passes the row's current contact and coordinates
 * only when an address has been set.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class EndPointClickListener implements View.OnClickListener {

    final OrderActivity activity;

    EndPointClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.clickedIndex = 0;

        Intent intent = new Intent(activity, OrderRequestActivity.class);

        // Each destination row is a LinearLayout whose first child is the TextView holding the
        // address.
        LinearLayout layout = (LinearLayout) activity.destinationContainer.getChildAt(activity.clickedIndex);

        TextView text = (TextView) layout.getChildAt(0);

        String address = text.getText().toString();

        // Only pass the current end point when one has already been chosen
        if (!address.equals("点击选择终点")) {

            // These extras read unloadingPoint at the row's index, so once an address is shown the
            // list must already hold an entry for row 0.
            intent.putExtra("name", activity.orderReq.unloadingPoint.get(activity.clickedIndex).getContacts());

            intent.putExtra("address", address);
            intent.putExtra("tel",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getTel());
            intent.putExtra("endLng",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getLng());
            intent.putExtra("endLat",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getLat());
        }
        // Request code 3096 is also used by UnloadingPointClickListener; clickedIndex is what
        // records which row was opened.
        activity.startActivityForResult(intent, 3096);
    }
}
