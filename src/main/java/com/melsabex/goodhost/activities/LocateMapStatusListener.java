/*
 * Reacts only when a map move ends. Start and in-progress changes are ignored, so one drag leads
 * to a single reverse geocode of the final centre.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/** Hides the search results, clears the map and resolves the address at the new map center. */
class LocateMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final LocateTargetActivity activity;

    LocateMapStatusListener(LocateTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {}

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        activity.searchLayout.setVisibility(View.GONE);
        // Existing overlays are removed before the lookup for the new centre begins.
        activity.baiduMap.clear();
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }

    @Override
    public void onMapStatusChange(MapStatus status) {}
}
