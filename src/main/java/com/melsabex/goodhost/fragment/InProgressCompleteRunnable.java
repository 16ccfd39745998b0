/*
 * Posted with a 500 ms delay by InProgressRefreshListener to end the pull-to-refresh animation
 * when no further page is loaded.
 */
package com.melsabex.goodhost.fragment;

final class InProgressCompleteRunnable implements Runnable {
    final InProgressRefreshListener refreshListener;

    InProgressCompleteRunnable(final InProgressRefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
