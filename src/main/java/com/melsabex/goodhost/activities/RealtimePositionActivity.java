/*
 * Shows an in-progress order on a Baidu map: a start marker, an end marker for each unloading
 * point, and the driver's position. onCreate places the fixed markers from the order passed as
 * "data", requests the driver position once and queues message 1024 on RealtimePositionHandler
 * after delayMillis. Each reply reaches showDriverPosition through DriverPositionCallback; the
 * first one adds the driver marker to the list and starts MarkerFitThread over all markers.
 * onDestroy clears running, drops any queued 1024 message and destroys the map view.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.DriverPositionResp;
import com.melsabex.goodhost.bean.response.MyOrderResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中订单的车辆实时位置：起点、卸货点和定时刷新的司机位置
 */
public class RealtimePositionActivity extends TitleBarActivity {

    private MapView mapView;
    BaiduMap baiduMap;
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    Handler handler = new RealtimePositionHandler(this);
    /**
     * Delay before the queued refresh message, 5000 ms, so it first fires five seconds after
     * opening.
     */
    long delayMillis = 5000;
    boolean running = true;
    private MyOrderResp.RowsBean order;
    /**
     * Start marker, then unloading-point markers, then the first driver marker; this list is what
     * MarkerFitThread fits the view to.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Marker driverMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_position);
        // The order extra must be present; every later step reads from it.
        order = (MyOrderResp.RowsBean) getIntent().getSerializableExtra("data");
        mapView = (MapView) findViewById(R.id.realtime_mapView);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);

        markers.add(addMarker(order.getStartlat(), order.getStartlng(), R.mipmap.start));
        // A null list leaves just the start marker.
        if (order.getUnloadingPoint() != null) {
            for (MyOrderResp.RowsBean.UnloadingPointBean point : order.getUnloadingPoint()) {
                markers.add(addMarker(point.getLat(), point.getLng(), R.mipmap.end));
            }
        }

        requestDriverPosition();
        handler.sendEmptyMessageDelayed(1024, delayMillis);
    }

    private Marker addMarker(String lat, String lng, int icon) {
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon))
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        return (Marker) baiduMap.addOverlay(options);
    }

    /** The driver of the order is user1id. */
    final void requestDriverPosition() {
        // Without a network the request is skipped with no message.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ServerApi.getDriverPosition(this, order.getUser1id(),
                    new DriverPositionCallback(this, DriverPositionResp.class, "司机实时位置"));
        }
    }

    final void showDriverPosition(DriverPositionResp resp) {
        // Replies can arrive after the screen has closed; the alive check keeps them off the map,
        // as does missing or empty data.
        if (!AppUtils.isActivityAlive(this) || resp.getData() == null || resp.getData().isEmpty()) {
            return;
        }
        // Only the first entry of the reply is drawn.
        DriverPositionResp.DataBean data = resp.getData().get(0);
        // Worked out before the marker is replaced, since driverMarker is non-null afterwards.
        boolean first = driverMarker == null;
        if (driverMarker != null) {
            // Removing the old marker keeps one driver marker on the map.
            driverMarker.remove();
        }
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(data.isObdStatus_acc() ? R.mipmap.ignition : R.mipmap.ignitions))
                .rotate(-data.getDirection())
                .position(new LatLng(data.getBaiduLAT(), data.getBaiduLNG()));
        driverMarker = (Marker) baiduMap.addOverlay(options);
        // The view is fitted to all markers once; later positions only move the driver marker.
        if (first) {
            markers.add(driverMarker);
            new MarkerFitThread(this, markers).start();
        }
    }

    @Override
    public String getPageTitle() {
        return "实时位置";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        running = false;
        // Drops the queued refresh so the handler gets nothing for a destroyed screen.
        handler.removeMessages(1024);
        mapView.onDestroy();
        super.onDestroy();
    }
}
