/*
 * Opens the driver info window for a tapped car marker, using the list index that drawCarMarkers
 * stored in its extra bundle; returning true marks the click as handled.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final OrderCarFragment fragment;

    MarkerClickListener(OrderCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        int index = bundle.getInt("index");
        fragment.showCarInfoWindow(index);
        return true;
    }
}
