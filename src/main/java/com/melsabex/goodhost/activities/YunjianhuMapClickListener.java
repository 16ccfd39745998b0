/*
 * Closes the map's info window whenever the user taps empty map or a point of interest.
 */
package com.melsabex.goodhost.activities;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class YunjianhuMapClickListener implements BaiduMap.OnMapClickListener {
    final YunjianhuActivity activity;

    YunjianhuMapClickListener(YunjianhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        activity.baiduMap.hideInfoWindow();
        // Reports the point-of-interest tap as not handled by this listener.
        return false;
    }
}
