package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingPopupClick implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingPopupClick(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup opens only when sortState equals sortDescending and closes only when it equals
        // sortAscending; any other value makes a click do nothing.
        if(activity.sortState == activity.sortDescending) {
            //下拉未显示，点击时显示筛选下拉
            activity.showSortPopup();
        } else if(activity.sortState == activity.sortAscending) {
            //下拉已显示，点击时关闭筛选下拉
            if(activity.sortPopup != null) {
                activity.sortPopup.dismiss();
            }
        }
    }
}
