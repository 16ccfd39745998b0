/*
 * Delayed task that stops the alarm list's pull-to-refresh indicator when a pull-up finds no
 * further page to load.
 */
package com.melsabex.goodhost.activities;

class AlarmRefreshRunnable implements Runnable {
    final AlarmRefreshListener listener;

    AlarmRefreshRunnable(AlarmRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
