/*
 * Opens CarBrand1Activity from FaChuActivity with a plain startActivity, so no result comes back
 * to FaChuActivity through onActivityResult.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class CarTypeClickListener implements View.OnClickListener {
    final FaChuActivity activity;

    CarTypeClickListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CarBrand1Activity.class);
        activity.startActivity(intent);
    }
}
