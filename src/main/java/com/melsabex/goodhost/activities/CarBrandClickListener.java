/*
 * Opens the car brand picker with the province, city and district of the order screen's current
 * location; the choice comes back to the activity's onActivityResult under request code 1234.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class CarBrandClickListener implements View.OnClickListener {
    final OrderActivity activity;

    CarBrandClickListener(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CarBrandActivity.class);
        intent.putExtra("province", activity.location.getProvince());
        intent.putExtra("city", activity.location.getCity());
        intent.putExtra("district", activity.location.getDistrict());
        activity.startActivityForResult(intent, 1234);
    }
}
