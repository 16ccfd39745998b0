package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number of the rescue vehicle at this position.
 */
class NearCarCallClickListener implements View.OnClickListener {
    final NearCarAdapter adapter;
    final int position;

    NearCarCallClickListener(NearCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The list is read at click time, so the captured position must still exist then.
     */
    @Override
    public void onClick(View v) {
        // ACTION_DIAL only opens the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.items.get(position).getUsertel()));
        adapter.context.startActivity(intent);
    }
}
