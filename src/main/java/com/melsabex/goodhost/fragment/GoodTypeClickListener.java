/*
 * Opens GoodTypeActivity for a result. VehicleInfoCarFragment.onActivityResult reads the chosen
 * goods under request code 2002, so the two numbers must match.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.GoodTypeActivity;

class GoodTypeClickListener implements View.OnClickListener {
    final VehicleInfoCarFragment fragment;

    public GoodTypeClickListener(VehicleInfoCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),GoodTypeActivity.class);
        fragment.startActivityForResult(intent,2002);
    }
}
