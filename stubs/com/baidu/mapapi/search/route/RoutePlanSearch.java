// Stand-in for the Baidu Map SDK's RoutePlanSearch.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers a driving search on the main thread with one straight-line route (see DrivingRouteLine);
 * no routing service is asked.
 */
public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnGetRoutePlanResultListener listener;
    private volatile boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    /** Read when the answer arrives, so it may be set after drivingSearch. */
    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<LatLng> nodes = new ArrayList<>();
        nodes.add(option.from.getLocation());
        if (option.passBy != null) {
            for (PlanNode node : option.passBy) nodes.add(node.getLocation());
        }
        nodes.add(option.to.getLocation());
        final DrivingRouteResult result =
                new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(nodes)));
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGetRoutePlanResultListener current = listener;
                if (!destroyed && current != null) current.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
