package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number of the record at this position.
 */
class HelpRecord2TelClickListener implements View.OnClickListener {
    final HelpRecordAdapter2 adapter;
    final int position;

    HelpRecord2TelClickListener(HelpRecordAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.records.get(position).getUsertel()));
        adapter.context.startActivity(intent);
    }
}
