/*
 * A click handler bound to one position of the ongoing help-record list; a tap hands the number at
 * that position to the dialer.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number of the record at this position.
 */
class OngoingHelpRecordTelClickListener implements View.OnClickListener {
    final OngoingHelpRecordAdapter adapter;
    final int position;

    OngoingHelpRecordTelClickListener(OngoingHelpRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // records is read at tap time, so after the list changes the number is the one now at this
        // position.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.records.get(position).getUsertel()));
        adapter.context.startActivity(intent);
    }
}
