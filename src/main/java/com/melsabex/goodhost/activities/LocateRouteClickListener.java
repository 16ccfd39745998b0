/*
 * Click handler that sets selectedIndex to 0 and then opens LocateTargetActivity with the current
 * location, expecting a result under request code 2048.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class LocateRouteClickListener implements View.OnClickListener {
    final AddRouteActivity activity;

    LocateRouteClickListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectedIndex = 0;
        Intent intent = new Intent(this.activity, LocateTargetActivity.class);
        intent.putExtra("location", this.activity.location);
        this.activity.startActivityForResult(intent, 2048);
    }
}
