/*
 * Applies a date picked for the record query. Type 1 sets the from-date text and type 2 the
 * to-date text. The picker's month is zero-based, so month 0 shows as 1. Every type then restarts
 * the list.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class RouteRecordDateSetListener implements DatePickerDialog.OnDateSetListener {

    final RouteRecordActivity activity;
    final int pickerType;

    RouteRecordDateSetListener(RouteRecordActivity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (pickerType) {
            case 1:
                activity.fromTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                break;
            case 2:
                activity.toTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                break;
        }
        // 刷新列表
        activity.records.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
        activity.loadRecords();
        activity.listView.getRefreshableView().setSelection(0);
    }
}
