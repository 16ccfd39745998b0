/*
 * Ends the refresh animation on the cargo list. It reaches the activity through the refresh
 * listener that posted it.
 */
package com.melsabex.goodhost.activities;

class HuoyuanStopRefreshRunnable implements Runnable {
    final HuoyuanRefreshListener listener;

    HuoyuanStopRefreshRunnable(HuoyuanRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
