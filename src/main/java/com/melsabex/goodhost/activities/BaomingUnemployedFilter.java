package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingUnemployedFilter implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingUnemployedFilter(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightText.setText("未雇用");
        activity.filterPopup.dismiss();

        // Resets to page 1 for the new filter. applyType code 3 selects the drivers not yet
        // employed.
        activity.pageIndex = 1;
        activity.applyType = 3;
        activity.requestList();
    }
}
