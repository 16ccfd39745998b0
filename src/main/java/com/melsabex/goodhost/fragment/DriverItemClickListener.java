/*
 * Opens SDAddressActivity for the tapped driver record, passing its driver id under the key
 * DriverId.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melsabex.goodhost.activities.SDAddressActivity;

class DriverItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DriverRecordFragment fragment;

    DriverItemClickListener(DriverRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), SDAddressActivity.class);
        // The list counts its pull-to-refresh header row in position, so position - 1 indexes
        // records. A tap on the first record gives position 1, which is index 0.
        intent.putExtra("DriverId", fragment.records.get(position - 1).getDriverid());
        Log.e("driverId", fragment.records.get(position - 1).getDriverid());
        this.fragment.getActivity().startActivity(intent);

    }
}
