// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of the map's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** The status this update leads to from current, on a map of width x height pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds == null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : status.zoom);
        }
        double spanX = Math.abs(BaiduMap.worldX(bounds.northeast.longitude) - BaiduMap.worldX(bounds.southwest.longitude));
        double spanY = Math.abs(BaiduMap.worldY(bounds.northeast.latitude) - BaiduMap.worldY(bounds.southwest.latitude));
        double scale = Math.min(width / spanX, height / spanY);
        return new MapStatus(bounds.getCenter(), (float) (Math.log(scale) / Math.log(2)));
    }
}
