/*
 * Opens RuzhuActivity from HelpActivity and passes the current location as the "location" extra
 * only when one is known. With none, the intent carries no location.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class HelpRuzhuClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpRuzhuClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RuzhuActivity.class);
        if (activity.currentLocation != null) {
            intent.putExtra("location", activity.currentLocation);
        }
        activity.startActivity(intent);
    }
}
