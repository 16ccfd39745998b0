/*
 * CancelledOrderRefreshListener posts this with a delay to end the pull-up indicator when there is
 * no further page to load.
 */
package com.melsabex.goodhost.fragment;

class CancelledRefreshCompleteTask implements Runnable {
    final CancelledOrderRefreshListener listener;

    CancelledRefreshCompleteTask(CancelledOrderRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.orderList.onRefreshComplete();
    }
}
