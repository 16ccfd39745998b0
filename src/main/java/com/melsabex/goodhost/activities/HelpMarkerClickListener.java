/*
 * Marks the tapped map marker and its list row as selected. One pass over the activity's markers
 * uses the same index for a marker and its list row. It gives the match the selected icon and row
 * colour and resets every other marker and row.
 */
package com.melsabex.goodhost.activities;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.melsabex.goodhost.R;

class HelpMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final HelpActivity activity;

    HelpMarkerClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0; i < activity.markers.size(); i++) {
            Marker to = activity.markers.get(i);
            // Markers are compared by reference, so only the very object the map reported counts
            // as tapped.
            if (to == marker) {
                activity.listView.setSelection(i);
                activity.paintRow(i, R.color.FFF4E8);
                to.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.xuan));
            } else {
                to.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.weixuan));
                activity.paintRow(i, R.color.white);
            }
        }
        // Returning true reports the tap as handled by this listener.
        return true;
    }
}
