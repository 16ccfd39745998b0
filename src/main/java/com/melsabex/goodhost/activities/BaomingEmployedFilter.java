package com.melsabex.goodhost.activities;

import android.view.View;

class BaomingEmployedFilter implements View.OnClickListener {

    final BaomingActivity activity;
    BaomingEmployedFilter(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightText.setText("已雇用");
        activity.filterPopup.dismiss();

        // Resets to page 1 for the new filter. applyType code 2 selects the employed drivers.
        activity.pageIndex = 1;
        activity.applyType = 2;
        activity.requestList();
    }
}
