/*
 * On click, opens the order screen and passes the fragment's last located position as the
 * "location" extra.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.OrderActivity;

final class LocationOrderClickListener implements View.OnClickListener {
    final OrderCarFragment fragment;

    LocationOrderClickListener(final OrderCarFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(final View v) {
        // MapLocationListener sets location when a fix arrives, so clicks that come before any fix
        // do nothing.
        if (fragment.location != null) {
            final Intent i = new Intent(
                    fragment.getActivity(), OrderActivity.class);
            i.putExtra("location", fragment.location);
            fragment.startActivity(i);
        }
    }

}
