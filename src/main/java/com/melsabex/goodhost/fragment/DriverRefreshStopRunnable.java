/*
 * Ends the pull-up animation on the driver record list when DriverRefreshListener posts it with a
 * delay.
 */
package com.melsabex.goodhost.fragment;

// 创建Runnable对象用于指定某个时间执行
class DriverRefreshStopRunnable implements Runnable {
    // 包含对外部对象的引用
    final DriverRefreshListener listener;

    DriverRefreshStopRunnable(DriverRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.listView.onRefreshComplete();
    }
}
