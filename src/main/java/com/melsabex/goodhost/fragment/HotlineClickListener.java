package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 客服热线点击事件
 * Opens the dialer with the customer service number.
 */
class HotlineClickListener implements View.OnClickListener {

    /**
     * The tree holds no hotline number (layout and strings only say "客服热线"); this placeholder
     * must be set to the real number.
     */
    static final String HOTLINE = "400-000-0000";

    final MineFragment fragment;

    HotlineClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE));
        fragment.getActivity().startActivity(intent);
    }
}
