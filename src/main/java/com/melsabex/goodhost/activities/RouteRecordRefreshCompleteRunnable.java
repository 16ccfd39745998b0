/*
 * Ends the pull-to-refresh animation of the record list when run. It is posted with a delay when
 * no more pages remain.
 */
package com.melsabex.goodhost.activities;

class RouteRecordRefreshCompleteRunnable implements Runnable {

    final RouteRecordRefreshListener parent;

    RouteRecordRefreshCompleteRunnable(RouteRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
