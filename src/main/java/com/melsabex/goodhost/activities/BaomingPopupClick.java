package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingPopupClick implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingPopupClick(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup opens only when popupState equals popupClosed and closes only when it equals
        // popupOpen; any other value makes a click do nothing.
        if(activity.popupState == activity.popupClosed) {
            //下拉未显示，点击时显示筛选下拉
            activity.showFilterPopup();
        } else if(activity.popupState == activity.popupOpen) {
            //下拉已显示，点击时关闭筛选下拉
            if(activity.filterPopup != null) {
                activity.filterPopup.dismiss();
            }
        }
    }
}
