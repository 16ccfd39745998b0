/*
 * CompletedOrderRefreshListener posts this 500 ms after a pull-up at the last page, to end the
 * pull indicator.
 */
package com.melsabex.goodhost.fragment;

class RefreshCompleteTask implements Runnable {
    final CompletedOrderRefreshListener listener;

    RefreshCompleteTask(CompletedOrderRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.orderList.onRefreshComplete();
    }
}
