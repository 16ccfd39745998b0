/*
 * Restarts locating on click and sets firstLoad, so the next fix recenters the map and schedules
 * the car refresh again.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

final class RetryLocationClickListener implements View.OnClickListener {
    final OrderCarFragment fragment;

    RetryLocationClickListener(final OrderCarFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.firstLoad = true;
        fragment.startLocation();
    }
}
