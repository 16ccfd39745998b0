/*
 * Runs on its own thread after the first animated centering. It sets the owner's selectedIndex to
 * maxDistance and animates the map one zoom level out from the level captured before centering. It
 * then schedules ZoomResetTimerTask for 500 ms later to animate back to 13.
 */
package com.melsabex.goodhost.fragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

import java.util.Timer;

final class MapZoomRunnable implements Runnable {
    final MapLocationListener locationListener;
    final MapStatus.Builder builder;
    final float zoomLevel;

    MapZoomRunnable(final MapLocationListener locationListener,
                    final MapStatus.Builder builder,
                    final float zoomLevel) {
        this.locationListener = locationListener;
        this.builder = builder;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        locationListener.owner.selectedIndex = locationListener.owner.maxDistance;
        // Zoom out one level, then back to 13 after a short delay
        builder.zoom(zoomLevel - 1.0f);
        // With a captured zoom of 15 this animates toward 14 over 2 s, and the reset timer fires
        // before that animation would end.
        locationListener.owner.baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(builder.build()),
                2000);
        new Timer().schedule(
                new ZoomResetTimerTask(this), 500L);
    }
}
