/*
 * Clicking an empty spot or a point of interest on the map closes the open driver info window and
 * clears the fragment's selectedUserId, which the nearby-car refresh sends with each request.
 */
package com.melsabex.goodhost.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
    final OrderCarFragment fragment;

    MapClickListener(OrderCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.baiduMap.hideInfoWindow();
        fragment.selectedUserId = null;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        fragment.baiduMap.hideInfoWindow();
        fragment.selectedUserId = null;
        return false;
    }
}
