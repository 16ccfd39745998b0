/*
 * Stops the pull-to-refresh indicator on the driver-comment list. It is posted with a delay by the
 * pull-up handler once no pages remain.
 */
package com.melsabex.goodhost.activities;

class CommentRefreshCompleteTask implements Runnable {
    final DriverCommentRefreshListener listener;

    CommentRefreshCompleteTask(DriverCommentRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.commentList.onRefreshComplete();
    }
}
