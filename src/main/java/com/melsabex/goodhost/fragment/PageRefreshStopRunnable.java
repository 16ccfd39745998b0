/*
 * Ends the pull-up animation on HelpRecordFragment's list when PageRefreshListener posts it after
 * its delay.
 */
package com.melsabex.goodhost.fragment;

// 创建Runnable对象用于指定某个时间执行
class PageRefreshStopRunnable implements Runnable {
    // 包含对外部对象的引用
    final PageRefreshListener listener;

    PageRefreshStopRunnable(PageRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.onRefreshComplete();
    }
}
