// Stand-in for the Baidu Map SDK's PoiSearch.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes up to five places named after the keyword, spread around the goodhost.location setting's
 * position (no search service is asked), answering on the main thread.
 */
public class PoiSearch {
    private static final String[] DIRECTIONS = {"东", "东北", "北", "西北", "西", "西南", "南", "东南"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result;
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            result = new PoiResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            StandInLocation setting = StandInLocation.current();
            // Pages hold at most five places whatever pageCapacity asks, unlike the SDK, which
            // fills pages from its service's matches; place n, where n is pageNum times count plus
            // i, lies 400 + 600n metres away, turned 77n degrees from an angle taken from the
            // keyword.
            int count = Math.min(5, option.pageCapacity);
            double firstAngle = Math.floorMod(keyword.hashCode(), 360);
            List<PoiInfo> pois = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int n = option.pageNum * count + i;
                double angle = Math.toRadians(firstAngle + 77 * n);
                double metres = 400 + 600 * n;
                PoiInfo poi = new PoiInfo();
                poi.location = new LatLng(setting.latitude + metres * Math.sin(angle) / 111320.0, setting.longitude
                        + metres * Math.cos(angle) / (111320.0 * Math.cos(Math.toRadians(setting.latitude))));
                String direction = DIRECTIONS[(int) Math.round(Math.toDegrees(angle) / 45) % 8];
                poi.name = n == 0 ? keyword : keyword + "(" + direction + ")";
                poi.city = option.city;
                poi.address = option.city + setting.district + setting.street + (6 + 12 * n) + "号";
                pois.add(poi);
            }
            result = new PoiResult(pois);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener current = listener;
                if (!destroyed && current != null) current.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
