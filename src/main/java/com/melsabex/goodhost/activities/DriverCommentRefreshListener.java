/*
 * Pages through driver comments on pull-up. Pull-down is ignored. It reads and advances the
 * activity's page counter, which is compared with the totalPages value stored by the comment reply
 * listener.
 */
package com.melsabex.goodhost.activities;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DriverCommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyDriverDetailActivity activity;

    DriverCommentRefreshListener(MyDriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with 3 total pages, pulls load pages 2 and 3. When page is 3, the next pull
        // only ends the indicator and shows a "no more data" toast.
        if (activity.page == activity.totalPages) {
            // The indicator is ended 500 ms later rather than within this callback.
            activity.commentList.postDelayed(new CommentRefreshCompleteTask(this), 500);
            Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // The page number is advanced before the request, so the reply listener receives the
            // new number as its pageNo.
            activity.page++;
            activity.loadComments(activity.page);
        }
    }
}
