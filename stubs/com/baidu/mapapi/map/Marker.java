// Stand-in for the Baidu Map SDK's Marker: an icon at a point of the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final float rotate;
    private volatile BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon, float rotate, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.rotate = rotate;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotate() {
        return rotate;
    }
}
