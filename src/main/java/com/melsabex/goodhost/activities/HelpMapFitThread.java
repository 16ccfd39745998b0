/*
 * Background thread that waits one second and then moves the HelpActivity map so every marker and
 * the current location fit in view. The move is animated over 1000 ms.
 */
package com.melsabex.goodhost.activities;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

class HelpMapFitThread extends Thread {
    final HelpActivity activity;

    HelpMapFitThread(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // An interrupt only cuts the wait short, and the fit still runs.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // With no markers nothing is fitted, so the current location alone is never framed.
        if (activity.markers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : activity.markers) {
                builder.include(marker.getPosition());
            }
            builder.include(new LatLng(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude()));
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()), 1000);
        }
    }
}
