/*
 * Makes the fragment's map view visible again after onPause has hidden it.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

class MapShowRunnable implements Runnable {
    final OrderCarFragment fragment;

    MapShowRunnable(OrderCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mapView.setVisibility(View.VISIBLE);
    }
}
