/*
 * Background thread that waits one second. It then adds the current location and the target to the
 * activity's bounds builder and animates the map for one second to fit the resulting box. The
 * builder lives on the activity, so points added to it earlier stay in the bounds.
 */
package com.melsabex.goodhost.activities;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

class SDAddressFitBoundsThread extends Thread {

    final SDAddressActivity activity;
    final LatLng target;

    SDAddressFitBoundsThread(SDAddressActivity activity, LatLng target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        super.run();
        try {
            // An interrupt only prints the stack trace; the bounds are still fitted afterwards.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 添加当前位置
        activity.boundsBuilder.include(new LatLng(activity.currentLocation
                .getLatitude(), activity.currentLocation.getLongitude()));
        // 添加司机位置
        activity.boundsBuilder.include(target);
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newLatLngBounds(activity.boundsBuilder.build()), 1000);
    }
}
