package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingAllFilter implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingAllFilter(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightText.setText("全部");
        activity.filterPopup.dismiss();

        // Resets to page 1 because the filter changed. applyType carries the filter code here: 1
        // selects all.
        activity.pageIndex = 1;
        activity.applyType = 1;
        activity.requestList();
    }
}
