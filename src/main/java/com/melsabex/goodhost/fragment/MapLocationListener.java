/*
 * Receives location fixes and shows them on the fragment's map. While the activity is alive, each
 * fix is stored in owner.location and drawn as the user's position with a custom marker. Only the
 * first fix while firstLoad is set schedules message 1024 on carRefreshHandler after 2 s and
 * centers the map at zoom 13. The centering happens at once when locateEnabled is set; otherwise
 * it is a 2 s animation followed by a zoom bounce on a new thread.
 */
package com.melsabex.goodhost.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.config.AppUtils;

class MapLocationListener implements BDLocationListener {
    final OrderCarFragment owner;

    MapLocationListener(final OrderCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // Fixes that arrive after the activity is gone, and null fixes, are dropped without
        // touching the map.
        if (AppUtils.isActivityAlive(owner.getActivity())
                && bdLocation != null) {
            owner.location = bdLocation;
            // 此处设置方向信息，顺时针0-360
            final MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            owner.baiduMap.setMyLocationData(locData);
            final MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    false,
                    BitmapDescriptorFactory.fromResource(R.mipmap.erizhi),
                    0, 0);
            owner.baiduMap.setMyLocationConfigeration(config);
            // Clearing firstLoad at once means later fixes only move the marker;
            // RetryLocationClickListener sets it again to recenter.
            if (owner.firstLoad) {
                owner.firstLoad = false;
                final LatLng center = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                if (center != null) {
                    owner.carRefreshHandler.sendEmptyMessageDelayed(
                            1024, 2000L);
                }
                final MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(center).zoom(13.0f);
                // The zoom is read before the centering animation starts, so MapZoomRunnable steps
                // out from the level the map had before.
                float nowZoom = owner.baiduMap.getMapStatus().zoom;
                if (owner.locateEnabled) {
                    owner.baiduMap
                            .animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                                    .build()));
                    // locateEnabled is used up by one immediate centering; the next first-load fix
                    // takes the animated path.
                    owner.locateEnabled = false;
                } else {
                    owner.baiduMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(builder
                                    .build()), 2000);
                    new Thread(new MapZoomRunnable(this, builder, nowZoom))
                            .start();
                }
            }
        }
    }
}
