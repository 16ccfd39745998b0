/*
 * Drives paging of the applicant list: pull-down does nothing, while pull-up loads the next page
 * or, on the last page, only stops the spinner.
 */
package com.melsabex.goodhost.activities;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BaomingPullRefresh implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BaomingActivity activity;
    BaomingPullRefresh(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // 加载更多
        if(activity.pageCount == activity.pageIndex) {
            // No request is made on the last page, so onRefreshComplete is posted after 500 ms
            // rather than left pending; for example, pageCount 3 with pageIndex 3 lands here.
            activity.listView.postDelayed(new BaomingLoadMoreDelay(this), 500);	// 延迟500ms
            Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // pageIndex is raised before requestList so the request asks for the next page;
            // pageIndex 1 with pageCount 3 becomes 2.
            activity.pageIndex++;
            activity.requestList();
        }
    }
}
