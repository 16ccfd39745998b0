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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Highlights the tapped row and its marker and resets all others. This assumes markers and the list
        // rows share the same index order.
        for (int j = 0; j < activity.markers.size(); j++) {
            if (j == position) {
                activity.markers.get(position).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.xuan));
                // paintRow colours the row only while it is on screen.
                activity.paintRow(position, R.color.FFF4E8);
            } else {
                activity.markers.get(j).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.weixuan));
                activity.paintRow(j, R.color.white);
            }
        }
    }
}
