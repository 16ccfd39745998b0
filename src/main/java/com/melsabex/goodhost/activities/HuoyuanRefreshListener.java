/*
 * Turns list pulls into page loads. Pulling down reloads page 1, and pulling up asks for the next
 * page until pageIndex reaches pageCount.
 */
package com.melsabex.goodhost.activities;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Handles pull-to-refresh for the cargo list. */
class HuoyuanRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HuoyuanActivity activity;

    HuoyuanRefreshListener(HuoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex changes only when loadPage returns true, so a load that does not start leaves
        // the current page number as it was.
        if (activity.loadPage(1)) {
            activity.pageIndex = 1;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.pageIndex == activity.pageCount) {
            // With no page left, no load runs. A runnable posted after 500 ms therefore ends the
            // refresh spinner that the pull started.
            activity.listView.postDelayed(new HuoyuanStopRefreshRunnable(this), 500);
            Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            if (activity.loadPage(activity.pageIndex + 1)) {
                activity.pageIndex++;
            }
        }
    }
}
