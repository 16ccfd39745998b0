/*
 * Ends the pull-up refresh animation when BaomingPullRefresh posts it after finding no further
 * page.
 */
package com.melsabex.goodhost.activities;

class BaomingLoadMoreDelay implements Runnable {

    final BaomingPullRefresh owner;
    BaomingLoadMoreDelay(BaomingPullRefresh owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
