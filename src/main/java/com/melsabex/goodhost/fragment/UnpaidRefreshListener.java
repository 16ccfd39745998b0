/*
 * Handles paging for UnpaidOrderFragment. Pull-down reloads page 1. Pull-up loads the next page,
 * unless pageIndex already equals totalPages, in which case it shows a toast and ends the refresh
 * after 500 ms.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class UnpaidRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final UnpaidOrderFragment fragment;

    UnpaidRefreshListener(final UnpaidOrderFragment fragment){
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
        if (fragment.pageIndex == fragment.totalPages) {
            fragment.listView.postDelayed(new UnpaidCompleteRunnable(this), 500);
            Toast.makeText(fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // pageIndex is raised before the request, and UnpaidOrderCallback.onFail lowers it
            // again if that load fails.
            fragment.pageIndex++;
            fragment.loadOrders();
        }
    }
}
