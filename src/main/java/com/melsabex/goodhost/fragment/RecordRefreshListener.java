/*
 * Translates pull gestures on RecordFragment's list into page moves, each followed by loadRecords.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新监听
class RecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RecordFragment fragment;

    public RecordRefreshListener(RecordFragment fragment) {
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
        // Paging stops only on equality. With totalPages 4, currentPage 4 gives the no-more toast
        // and a delayed stop, while currentPage 3 moves to 4 and loads. If that load fails,
        // RecordCallback or loadRecords undoes the increment.
        if (this.fragment.currentPage == this.fragment.totalPages) {
            //500毫秒后关闭刷新效果
            this.fragment.listView.postDelayed(new RecordRefreshStopRunnable(this), 500);
            Toast.makeText(this.fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            this.fragment.currentPage++;
            this.fragment.loadRecords();

        }
    }
}
