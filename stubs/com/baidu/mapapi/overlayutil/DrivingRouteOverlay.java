// Stand-in for the Baidu Map SDK demo's overlayutil.DrivingRouteOverlay.
package com.baidu.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route as a line with start and end markers.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (routeLine == null) return options;
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            List<LatLng> wayPoints = step.getWayPoints();
            points.addAll(points.isEmpty() ? wayPoints : wayPoints.subList(1, wayPoints.size()));
        }
        if (points.isEmpty()) return options;
        options.add(new PolylineOptions().points(points).color(getLineColor()).width(10));
        options.add(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
        options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
        return options;
    }

    /** Icon of the start; null draws the default dot. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Icon of the end; null draws the default dot. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return Color.argb(178, 0, 78, 255);
    }

    /** Called for a tap on route node i; true consumes it. */
    public boolean onRouteNodeClick(int i) {
        return false;
    }
}
