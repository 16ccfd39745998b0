package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.melsabex.goodhost.R;

class HelpMarkerItemClickListener implements AdapterView.OnItemClickListener {
    final HelpActivity activity;

    HelpMarkerItemClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Highlights row i and its marker and resets all others. This assumes markers and the list
        // rows share the same index order.
        for (int j = 0; j < activity.markers.size(); j++) {
            if (j == i) {
                activity.markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.xuan));
                // getChildAt returns visible child views only, so i and j are treated as child
                // positions.
                activity.listView.getChildAt(i).setBackgroundColor(activity.getResources().getColor(R.color.FFF4E8));
            } else {
                activity.markers.get(j).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.weixuan));
                activity.listView.getChildAt(j).setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }
    }
}
