/*
 * Opens OrderRequestActivity to edit the destination row the user tapped. It finds the row's index
 * in the destination container and stores it in clickedIndex. It then passes the row's address
 * text together with the contact name, phone and coordinates of the matching unloadingPoint entry.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class UnloadingPointClickListener implements View.OnClickListener {

    final OrderActivity activity;
    final View view;

    UnloadingPointClickListener(OrderActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        Log.e("unloadingpoint", activity.orderReq.unloadingPoint.toString());

        activity.clickedIndex = activity.indexOfDestination(view);

        // The row is fetched again by index; its first child is the TextView holding the address.
        LinearLayout layout = (LinearLayout) activity.destinationContainer.getChildAt(activity.clickedIndex);

        TextView text = (TextView) layout.getChildAt(0);

        String address = text.getText().toString();

        Intent intent = new Intent(activity, OrderRequestActivity.class);
        // Contact details are read from orderReq.unloadingPoint at the same index as the view, so the two
        // must stay aligned.
        intent.putExtra("name", activity.orderReq.unloadingPoint.get(activity.clickedIndex).getContacts());
        // Unlike EndPointClickListener, these extras are sent without checking whether an address
        // has been chosen.
        intent.putExtra("tel",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getTel());
        intent.putExtra("endLng",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getLng());
        intent.putExtra("endLat",activity.orderReq.unloadingPoint.get(activity.clickedIndex).getLat());

        intent.putExtra("address", address);
        // Request code 3096 is also used by EndPointClickListener, so the code alone does not say
        // which row was edited; clickedIndex records that.
        activity.startActivityForResult(intent, 3096);
    }
}
