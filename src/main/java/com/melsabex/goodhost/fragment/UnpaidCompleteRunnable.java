/*
 * Posted with a 500 ms delay by UnpaidRefreshListener to end the pull-to-refresh animation once
 * the last page is reached.
 */
package com.melsabex.goodhost.fragment;

final class UnpaidCompleteRunnable implements Runnable {
    final UnpaidRefreshListener refreshListener;

    UnpaidCompleteRunnable(final UnpaidRefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
