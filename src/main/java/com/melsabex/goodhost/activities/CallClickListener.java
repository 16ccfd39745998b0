/*
 * Click handler for MyDriverDetailActivity that opens the dialer with the driver's number
 * prefilled.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the driver's phone number.
 */
class CallClickListener implements View.OnClickListener {
    final MyDriverDetailActivity activity;

    CallClickListener(MyDriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is read from activity.driver at click time, and ACTION_DIAL leaves the user
        // to confirm the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.driver.getUsertel()));
        activity.startActivity(intent);
    }
}
