/*
 * Maps pull gestures onto HelpRecordFragment's pageIndex. Pull-down resets it to page 1, and
 * pull-up moves it forward one page unless it already equals totalCount. In both cases loadData
 * runs afterward.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新监听
class PageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HelpRecordFragment fragment;

    public PageRefreshListener(HelpRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新时调用，从第一页重新加载
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadData();
    }

    /**
     * 上拉加载时调用，加载下一页
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, with totalCount 2: at pageIndex 2 the no-more toast shows and the spinner
        // stops after 500 ms, while at pageIndex 1 page 2 is requested.
        if (fragment.pageIndex == fragment.totalCount) {
            //500毫秒后关闭刷新效果
            fragment.listView.postDelayed(new PageRefreshStopRunnable(this), 500);
            Toast.makeText(fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            fragment.pageIndex++;
            fragment.loadData();
        }
    }
}
