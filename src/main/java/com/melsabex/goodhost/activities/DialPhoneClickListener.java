/*
 * Click handler for MyOrderDetailActivity that opens the dialer with the text of the given
 * TextView.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the dialer with the number shown in the tapped contact row.
 */
class DialPhoneClickListener implements View.OnClickListener {
    final MyOrderDetailActivity activity;
    final TextView telView;

    DialPhoneClickListener(MyOrderDetailActivity activity, TextView telView) {
        this.activity = activity;
        this.telView = telView;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time and placed after "tel:" unchanged, so the number shown
        // when tapped is the one offered for dialing.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telView.getText().toString()));
        activity.startActivity(intent);
    }
}
