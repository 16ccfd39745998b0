/*
 * Long-press handler for a destination row. It records the row's index in currentIndex, then shows
 * a delete confirmation. Returning false leaves the long press unconsumed.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RouteEditStopDeleteListener implements View.OnLongClickListener {

    final RouteEditActivity activity;
    final View view;

    RouteEditStopDeleteListener(RouteEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.currentIndex = activity.indexOfEndView(view);
        new RouteEditDeleteStopDialog(this,
                activity, "提示", "确认删除该目的地吗？");
        return false;
    }
}
