/*
 * Runs whenever the filter popup closes, setting popupState back to popupClosed so the next
 * BaomingPopupClick reopens it, then updating the arrow.
 */
package com.melsabex.goodhost.activities;

import android.widget.PopupWindow;

class BaomingPopupDismiss implements PopupWindow.OnDismissListener {

    final BaomingActivity activity;
    BaomingPopupDismiss(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupState = activity.popupClosed;
        activity.updateFilterArrow();     //恢复为下拉未显示状态
    }
}
