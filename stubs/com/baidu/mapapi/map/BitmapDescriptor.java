// Stand-in for the Baidu Map SDK's BitmapDescriptor: names the image of a marker (a resource id here).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    /**
     * Holds a resource id here; the SDK's holds a bitmap.
     */
    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource this descriptor was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
