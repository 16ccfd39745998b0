/*
 * Opens the system dialer through the fragment's hosting activity when the view is tapped. The
 * tel: URI is built with no number after the scheme.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 客服热线点击事件
 * Opens the dialer for the customer service line.
 */
class HotlineClickListener implements View.OnClickListener {

    final MineFragment fragment;

    HotlineClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        fragment.getActivity().startActivity(intent);
    }
}
