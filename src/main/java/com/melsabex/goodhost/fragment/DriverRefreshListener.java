/*
 * Turns pull gestures on DriverRecordFragment's list into page changes, then reloads.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新监听
class DriverRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DriverRecordFragment fragment;

    public DriverRefreshListener(DriverRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新时调用，从第一页重新加载
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.currentPage = 1;
        this.fragment.loadRecords();
    }

    /**
     * 上拉加载时调用，加载下一页
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Paging stops only on equality. With totalPages 3, currentPage 3 shows the no-more toast,
        // while currentPage 2 becomes 3 and loads. Before any reply totalPages is 0, so a pull-up
        // still moves on from page 1.
        if (this.fragment.currentPage == this.fragment.totalPages) {
            //500毫秒后关闭刷新效果
            this.fragment.listView.postDelayed(new DriverRefreshStopRunnable(this), 500);
            Toast.makeText(this.fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            this.fragment.currentPage++;
            this.fragment.loadRecords();

        }
    }
}
