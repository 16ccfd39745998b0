/*
 * Runs the nearby-car polling loop: each message with code 1024 requests cars around the
 * fragment's current location, with its order type and selected driver id. It then queues the next
 * message 2000 ms later while the fragment's running flag is set; onDestroy clears that flag and
 * removes pending messages.
 */
package com.melsabex.goodhost.fragment;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;

class NearCarRefreshHandler extends Handler {
    final OrderCarFragment fragment;

    NearCarRefreshHandler(OrderCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1024) {
            LatLng currentLatLng = new LatLng(fragment.location.getLatitude(), fragment.location.getLongitude());
            fragment.requestNearCars(currentLatLng, fragment.orderType, fragment.location, fragment.selectedUserId);
            if (fragment.running) {
                fragment.carRefreshHandler.sendEmptyMessageDelayed(1024, 2000l);
            }
        }
    }
}
