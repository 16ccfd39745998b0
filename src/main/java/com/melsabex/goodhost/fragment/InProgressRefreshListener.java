/*
 * Handles paging for InProgressOrderFragment. Pull-down reloads page 1. Pull-up loads the next
 * page, or on the last page shows a toast and ends the refresh animation after 500 ms.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class InProgressRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final InProgressOrderFragment fragment;

    InProgressRefreshListener(final InProgressOrderFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onPullDownToRefresh(
            final PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(
            final PullToRefreshBase<ListView> refreshView) {
        // The end test is equality: with pageIndex 3 and totalPages 3 nothing loads, while
        // pageIndex 2 moves to 3 and loads.
        if (fragment.pageIndex == fragment.totalPages) {
            fragment.listView.postDelayed(new InProgressCompleteRunnable(this), 500);
            Toast.makeText(fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            fragment.pageIndex++;
            fragment.loadOrders();
        }
    }
}
