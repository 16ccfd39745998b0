/*
 * Timer task that animates the map back to zoom 13 over 2 s. It reuses the builder whose target
 * MapLocationListener set, so the center stays where the first fix put it.
 */
package com.melsabex.goodhost.fragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

import java.util.TimerTask;

class ZoomResetTimerTask extends TimerTask {
    final MapZoomRunnable runner;

    ZoomResetTimerTask(final MapZoomRunnable runner) {
        super();
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.builder.zoom(13.0f);
        runner.locationListener.owner.baiduMap
                .animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(runner.builder.build()), 2000);
    }
}
