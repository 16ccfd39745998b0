/*
 * Background thread that waits half a second, then adds the position of each Marker in the list to
 * the activity's shared bounds builder. It then animates the map over one second to fit those
 * bounds. Non-Marker entries are skipped, and an empty list skips the animation.
 */
package com.melsabex.goodhost.activities;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

import java.util.List;

class MarkerFitThread extends Thread {
    final RealtimePositionActivity activity;
    final List markers;

    MarkerFitThread(RealtimePositionActivity activity, List markers) {
        this.activity = activity;
        this.markers = markers;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (markers.size() > 0) {
            for (Object o : markers) {
                if (o instanceof Marker) {
                    // boundsBuilder belongs to the activity and is not reset here, so points
                    // included earlier stay inside the bounds.
                    activity.boundsBuilder.include(((Marker) o).getPosition());
                }
            }
            activity.baiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(activity.boundsBuilder.build()), 1000);
        }
    }
}
