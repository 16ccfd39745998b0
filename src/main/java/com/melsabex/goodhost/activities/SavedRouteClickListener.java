/*
 * Opens MyRouteActivity for a result under request code 512, which lets OrderActivity tell this
 * result apart from its other requests.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class SavedRouteClickListener implements View.OnClickListener {

    final OrderActivity activity;

    SavedRouteClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyRouteActivity.class);
        activity.startActivityForResult(intent, 512);
    }
}
