package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number of the nearby car at this index.
 */
class CallDriverClickListener implements View.OnClickListener {
    final OrderCarFragment fragment;
    final int index;

    CallDriverClickListener(OrderCarFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, so index must still be in range then, or get throws.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.nearCarResp.getVal().get(index).getUsertel()));
        fragment.startActivity(intent);
    }
}
