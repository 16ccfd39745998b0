/*
 * Long-press handler for an AddRouteActivity address row. It asks for confirmation before removal,
 * except for the first row, index 0, which gets no dialog.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class RemoveAddressLongClickListener implements View.OnLongClickListener {

    final AddRouteActivity activity;
    final View view;

    RemoveAddressLongClickListener(AddRouteActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {

        int index = activity.indexOfRow(view);

        if (index !=0) {
            new RemoveAddressDialog(this, activity, "提示", "确认删除该目的地吗？");
        }
        // Returning false leaves the long press unconsumed, unlike
        // UnloadingPointLongClickListener.
        return false;
    }
}
