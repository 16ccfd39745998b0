// Stand-in for the Baidu Map SDK's BaiduMap.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the map's overlays, status, user location and listeners; its MapView/TextureMapView draws
 * them on a plain placeholder.
 */
public class BaiduMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;


    private final BaseMapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private volatile MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    volatile boolean myLocationEnabled;
    volatile MyLocationData locationData;
    volatile MyLocationConfiguration locationConfiguration;
    private volatile InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(BaseMapView view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.refresh();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        view.refresh();
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.refresh();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlay.map = null;
        overlays.remove(overlay);
        view.refresh();
    }

    /** Stand-in only: the overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        view.refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showInfoView(window);
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.showInfoView(null);
    }

    /** Stand-in only: the info window now shown, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 0);
    }

    /** Applies the update at once (no animation); listeners hear start, change and finish on the main thread. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        MapStatus next = update.apply(status, view.mapWidth(), view.mapHeight());
        final MapStatus applied = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        status = applied;
        view.refresh();
        // All three status callbacks run back to back in one main-thread post with the same
        // status, where the SDK spreads them over the animation.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(applied);
                    listener.onMapStatusChange(applied);
                    listener.onMapStatusChangeFinish(applied);
                }
            }
        });
    }

    // ---- called by the view on the main thread for touches ----

    void dragStart() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeStart(status);
    }

    void dragBy(float dx, float dy, int width, int height) {
        status = new MapStatus(fromScreen(width / 2f - dx, height / 2f - dy, width, height), status.zoom);
        view.refresh();
        if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
    }

    void dragEnd() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
    }

    void tap(float x, float y, int width, int height, float radius) {
        // A hit is the topmost marker whose point lies within radius pixels, not its icon's bounds
        // as in the SDK; onMapPoiClick is never called, since the placeholder has no POIs.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                PointF p = toScreen(((Marker) overlay).getPosition(), width, height);
                if (Math.hypot(p.x - x, p.y - y) <= radius) {
                    if (markerClickListener != null) markerClickListener.onMarkerClick((Marker) overlay);
                    return;
                }
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y, width, height));
    }

    // ---- Web Mercator projection: world coordinates are 256 units wide at zoom 0 ----

    static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    /**
     * Screen positions come from this plain Web Mercator math; the SDK's getProjection is not
     * offered here.
     */
    PointF toScreen(LatLng point, int width, int height) {
        MapStatus s = status;
        double scale = Math.pow(2, s.zoom);
        return new PointF((float) (width / 2.0 + (worldX(point.longitude) - worldX(s.target.longitude)) * scale),
                (float) (height / 2.0 + (worldY(point.latitude) - worldY(s.target.latitude)) * scale));
    }

    LatLng fromScreen(float x, float y, int width, int height) {
        MapStatus s = status;
        double scale = Math.pow(2, s.zoom);
        double wx = worldX(s.target.longitude) + (x - width / 2.0) / scale;
        double wy = worldY(s.target.latitude) + (y - height / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / 256))));
        return new LatLng(latitude, wx / 256 * 360 - 180);
    }

    /** Ground metres covered by one pixel at the given latitude. */
    double metresPerPixel(double latitude) {
        return 156543.034 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, status.zoom);
    }
}
