/*
 * Makes the tapped rescue service the single checked entry. It stores the position, checks that
 * entry and unchecks every other, then refreshes the adapter so the rows redraw.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.AdapterView;

class FaChuRescueItemClickListener implements AdapterView.OnItemClickListener {
    final FaChuActivity activity;

    FaChuRescueItemClickListener(FaChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ServiceOkListener later reads this index when the dialog is confirmed.
        activity.selectedIndex = position;
        for (int j = 0; j < activity.serviceList.size(); j++) {
            if (j == position) {
                activity.serviceList.get(j).setChecked(true);
            } else {
                activity.serviceList.get(j).setChecked(false);
            }
        }
        activity.serviceAdapter.notifyDataSetChanged();
    }
}
