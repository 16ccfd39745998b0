/*
 * Pull-to-refresh handler for the record list. Pulling down does nothing. Pulling up loads the
 * next page while page is below totalPages; for example, page 2 of 3 moves to 3. On the last page
 * it shows a no-more-data toast and ends the refresh animation after 500 ms.
 */
package com.melsabex.goodhost.activities;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-load handler; totalPages holds the total page count.
 */
class RouteRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RouteRecordActivity activity;

    RouteRecordRefreshListener(RouteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.totalPages > activity.page) {
            activity.page++;
            activity.loadRecords();
        } else {
            activity.listView.postDelayed(new RouteRecordRefreshCompleteRunnable(this), 500);
            Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        }
    }
}
