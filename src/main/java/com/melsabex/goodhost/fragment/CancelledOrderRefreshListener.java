/*
 * Turns pull gestures on the cancelled-orders list into page loads on CancelledOrderFragment:
 * pull-down reloads page 1, and pull-up loads the next page until the last one.
 */
package com.melsabex.goodhost.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CancelledOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CancelledOrderFragment fragment;

    CancelledOrderRefreshListener(CancelledOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // On the last page no request is made; CancelledRefreshCompleteTask closes the pull
        // indicator 500 ms later.
        if (fragment.pageIndex == fragment.totalPages) {
            fragment.orderList.postDelayed(new CancelledRefreshCompleteTask(this), 500);
            Toast.makeText(fragment.getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            ++fragment.pageIndex;
            fragment.loadData();
        }
    }
}
