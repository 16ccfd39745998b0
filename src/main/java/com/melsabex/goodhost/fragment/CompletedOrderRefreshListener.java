/*
 * Maps pull gestures on the completed-orders list to page loads: pull-down restarts at page 1, and
 * pull-up asks for the next page until the last one.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CompletedOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CompletedOrderFragment fragment;

    CompletedOrderRefreshListener(CompletedOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // At the last page nothing is loaded; a RefreshCompleteTask closes the indicator 500 ms
        // later and a toast says there is no more data.
        if (fragment.pageIndex == fragment.totalPages) {
            fragment.orderList.postDelayed(new RefreshCompleteTask(this), 500);
            Toast.makeText(fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            ++fragment.pageIndex;
            fragment.loadData();
        }
    }
}
