// Stand-in for the Baidu Map SDK's GeoCoder.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Names a point from its coordinates and the province, city and district of the goodhost.location
 * setting (no geocoding service is asked), answering on the main thread.
 */
public class GeoCoder {
    private static final String[] SIDES = {"北", "东", "南", "西"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The address is province, city and district plus the point's coordinates to five decimals,
     * and the four places lie 100, 200, 300 and 400 metres north, east, south and west, where the
     * SDK's GeoCoder returns addresses and nearby places looked up by its service.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        StandInLocation setting = StandInLocation.current();
        LatLng point = option.location;
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = setting.province;
        detail.city = setting.city;
        detail.district = setting.district;
        List<PoiInfo> pois = new ArrayList<>();
        for (int i = 0; i < SIDES.length; i++) {
            int metres = 100 * (i + 1);
            double north = i == 0 ? metres : i == 2 ? -metres : 0;
            double east = i == 1 ? metres : i == 3 ? -metres : 0;
            PoiInfo poi = new PoiInfo();
            poi.location = new LatLng(point.latitude + north / 111320.0,
                    point.longitude + east / (111320.0 * Math.cos(Math.toRadians(point.latitude))));
            poi.name = setting.district + SIDES[i] + "侧" + metres + "米";
            poi.address = addressOf(setting, poi.location);
            poi.city = setting.city;
            pois.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, addressOf(setting, point), detail, pois);
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener current = listener;
                if (!destroyed && current != null) current.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static String addressOf(StandInLocation setting, LatLng point) {
        return setting.province + setting.city + setting.district
                + String.format(Locale.US, "(%.5f,%.5f)附近", point.latitude, point.longitude);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
