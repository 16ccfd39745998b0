/*
 * Long-press handler for rows added on this screen. It saves the row's index in currentIndex and
 * opens RouteEditDeleteConfirmDialog, which deletes at that index on confirm. It returns false, so
 * the press is not consumed.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RouteEditStopLongClickListener implements View.OnLongClickListener {

    final RouteEditAddStopClickListener parent;
    final View view;

    RouteEditStopLongClickListener(RouteEditAddStopClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        parent.activity.currentIndex = parent.activity.indexOfEndView(view);
        new RouteEditDeleteConfirmDialog(this,
                parent.activity, "提示", "确认删除该目的地吗？");
        return false;
    }
}
