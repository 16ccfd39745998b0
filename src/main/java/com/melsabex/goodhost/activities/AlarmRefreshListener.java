/*
 * Pull-to-refresh listener for the alarm list that acts only on pull-up. It loads the next page
 * while pages remain, and otherwise shows a no-more-data toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlarmRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AlarmActivity activity;

    AlarmRefreshListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.totalPages > activity.pageNumber) {
            activity.pageNumber++;
            activity.loadAlarms();
            return;
        }
        // With no page left, no query runs, so no callback will end the refresh.
        // AlarmRefreshRunnable ends it after 500 ms instead.
        activity.listView.postDelayed(new AlarmRefreshRunnable(this), 500);
        Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
    }
}
