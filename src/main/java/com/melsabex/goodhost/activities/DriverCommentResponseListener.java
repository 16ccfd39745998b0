/*
 * Builds the driver-comment list from one page of a comment reply and keeps the activity's
 * adapter, header text and totalPages in step. There are three paths. A reply with no comments
 * shows the cached list, a count header and an empty-comment layout. A first page replaces the
 * adapter and adds the count header. A later page appends to the existing adapter. Error replies
 * and network failures show the cached list with a zero count and a placeholder, and disable
 * pulling.
 */
package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.DriverCommentAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.DriverCommentResp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DriverCommentResponseListener extends ApiCallback<DriverCommentResp> {
    final MyDriverDetailActivity activity;
    final int pageNo;

    DriverCommentResponseListener(MyDriverDetailActivity activity, Class<DriverCommentResp> cls, String tag, int pageNo) {
        super(cls, tag);
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccess(DriverCommentResp resp) {
        // Both run first, so the spinner and the refresh indicator end whichever branch follows.
        activity.dismissLoading();
        activity.commentList.onRefreshComplete();
        // Here the error code is compared as the string "1".
        if (resp != null && resp.getError().equals("1")) {
            int totalCount = resp.getTotalCount();
            // With zero comments, totalPages is never set, and the list is frozen below, so no
            // pull-up can ask for more pages.
            if (totalCount == 0) {
                // The adapter wraps the activity's own comments list rather than reply data, since
                // the reply holds none.
                activity.commentAdapter = new DriverCommentAdapter(activity, activity.comments);
                activity.commentList.getRefreshableView().setAdapter(activity.commentAdapter);
                View verifyLayout = LayoutInflater.from(activity).inflate(R.layout.verify, null);
                activity.commentList.getRefreshableView().addHeaderView(verifyLayout);
                activity.headerText = (TextView) verifyLayout.findViewById(R.id.commentNum);
                // The header shows the count in parentheses, which is 0 on this path.
                activity.headerText.setText("评价（" + totalCount + "）");
                View emptyLayout = LayoutInflater.from(activity).inflate(R.layout.layout_empty_comment, null);
                emptyLayout.setVisibility(View.VISIBLE);
                activity.commentList.getRefreshableView().addHeaderView(emptyLayout);
                // DISABLED removes both pull gestures, so neither refresh callback fires again for
                // this list.
                activity.commentList.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                // The reply's page value is stored as the page total that
                // DriverCommentRefreshListener compares against.
                activity.totalPages = resp.getPage();
                // Only page 1 creates the adapter and header. Later pages depend on that adapter
                // already existing. A pageNo of 0 or less changes nothing beyond totalPages.
                if (pageNo == 1) {
                    activity.commentAdapter = new DriverCommentAdapter(activity, resp.getData());
                    activity.commentList.getRefreshableView().setAdapter(activity.commentAdapter);
                    View verifyLayout = LayoutInflater.from(activity).inflate(R.layout.verify, null);
                    activity.commentList.getRefreshableView().addHeaderView(verifyLayout);
                    activity.headerText = (TextView) verifyLayout.findViewById(R.id.commentNum);
                    // Example: a reply with 23 comments shows the count 23 here, whatever the page
                    // size.
                    activity.headerText.setText("评价（" + totalCount + "）");
                } else if (pageNo > 1) {
                    // Appends to the adapter created for page 1. Requesting page 2 before page 1
                    // has arrived would leave commentAdapter unset.
                    activity.commentAdapter.addComments(resp.getData());
                }
            }
        } else {
            // An error reply carries no comments (and resp may be null), so like onFail this shows
            // the cached comments.
            activity.commentAdapter = new DriverCommentAdapter(activity, activity.comments);
            activity.commentList.getRefreshableView().setAdapter(activity.commentAdapter);
            View verifyLayout = LayoutInflater.from(activity).inflate(R.layout.verify, null);
            activity.commentList.getRefreshableView().addHeaderView(verifyLayout);
            activity.headerText = (TextView) verifyLayout.findViewById(R.id.commentNum);
            activity.headerText.setText("评价（0）");
            // The placeholder layout here differs from the empty-comment layout used when the
            // server reports zero comments.
            View emptyLayout = LayoutInflater.from(activity).inflate(R.layout.layout_empty_placeholder, null);
            emptyLayout.setVisibility(View.VISIBLE);
            activity.commentList.getRefreshableView().addHeaderView(emptyLayout);
            activity.commentList.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // This mirrors the error branch of onSuccess, so a network failure and an error reply look
        // the same to the user.
        activity.dismissLoading();
        activity.commentList.onRefreshComplete();
        activity.commentAdapter = new DriverCommentAdapter(activity, activity.comments);
        activity.commentList.getRefreshableView().setAdapter(activity.commentAdapter);
        View verifyLayout = LayoutInflater.from(activity).inflate(R.layout.verify, null);
        activity.commentList.getRefreshableView().addHeaderView(verifyLayout);
        activity.headerText = (TextView) verifyLayout.findViewById(R.id.commentNum);
        activity.headerText.setText("评价（0）");
        View emptyLayout = LayoutInflater.from(activity).inflate(R.layout.layout_empty_placeholder, null);
        emptyLayout.setVisibility(View.VISIBLE);
        activity.commentList.getRefreshableView().addHeaderView(emptyLayout);
        activity.commentList.setMode(PullToRefreshBase.Mode.DISABLED);
    }

}
