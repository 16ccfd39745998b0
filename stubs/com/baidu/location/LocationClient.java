// Stand-in for the Baidu Location SDK's LocationClient.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the position given by the goodhost.location setting (see StandInLocation) to its
 * listeners on the main thread.
 */
public final class LocationClient {
    /**
     * Every fix carries this fixed radius, where the SDK reports each fix's real accuracy.
     */
    private static final float RADIUS_METRES = 30f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option;
    private volatile boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            LocationClientOption current = option;
            if (started && current != null && current.scanSpan >= 1000) {
                main.postDelayed(this, current.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this(context, null);
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        StandInLocation s = StandInLocation.current();
        LocationClientOption current = option;
        // The option's coordinate type and GPS flag change nothing here; the SDK honours both.
        Address address = current != null && current.isNeedAddress
                ? new Address(s.province, s.city, s.district, s.street, s.province + s.city + s.district + s.street)
                : new Address(null, null, null, null, null);
        return new BDLocation(s.latitude, s.longitude, RADIUS_METRES, address);
    }
}
