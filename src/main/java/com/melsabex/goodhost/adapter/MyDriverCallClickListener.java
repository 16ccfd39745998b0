/*
 * A click handler bound to one driver bean that passes that driver's number to the dialer through
 * the adapter's context.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsabex.goodhost.bean.response.MyDriverResp;

/**
 * Opens the dialer with the driver's phone number.
 */
class MyDriverCallClickListener implements View.OnClickListener {
    final MyDriverAdapter adapter;
    /**
     * The bean is kept rather than a position, so later list changes do not change which number is
     * shown.
     */
    final MyDriverResp.ValBean bean;

    MyDriverCallClickListener(MyDriverAdapter adapter, MyDriverResp.ValBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getUsertel()));
        adapter.context.startActivity(intent);
    }
}
