/*
 * Shows where a driver's vehicle is on a Baidu map and the address of that spot. onCreate reads
 * the driver from the intent and requests the vehicle's data by its OBD id.
 * YunjianhuVehicleCallback receives the reply as a JSONArray. showDriverMarker and reverseGeocode
 * both read monitorInfo, so they work only after it has been filled. onDestroy releases the
 * geocoder and the map view.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.bean.response.YunjianhuResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import org.json.JSONArray;

/**
 * 云监护: the vehicle's last reported position on the map; its marker opens an info window with
 * plate, today's mileage, report time and driver, and the address is shown below the map.
 */
public class YunjianhuActivity extends TitleBarActivity {
    private MapView mapView;
    BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private TextView addressView;
    /**
     * Taken from the "driverinfo" extra; loadVehiclePosition needs it for the OBD id.
     */
    MyDriverInfoResp driverInfo;
    /**
     * This class never assigns it, yet every position lookup reads it.
     */
    YunjianhuResp monitorInfo;
    /**
     * Info window rows, bound by YunjianhuMarkerClickListener.
     */
    TextView plateNumberView;
    TextView timeView;
    TextView nameView;
    TextView telView;
    TextView mileageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunjianhu);
        driverInfo = (MyDriverInfoResp) getIntent().getSerializableExtra("driverinfo");
        mapView = (MapView) findViewById(R.id.yunjianhu_map);
        addressView = (TextView) findViewById(R.id.address);
        baiduMap = mapView.getMap();
        // The map click listener is set once here, while each showDriverMarker call replaces the
        // marker click listener.
        baiduMap.setOnMapClickListener(new YunjianhuMapClickListener(this));
        loadVehiclePosition();
    }

    private void loadVehiclePosition() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading("正在获取车辆位置");
            ServerApi.getObdData(this, driverInfo.getObdid(),
                    new YunjianhuVehicleCallback(this, JSONArray.class, "车辆位置"));
        }
    }

    private LatLng vehiclePosition() {
        // A new position is built on each call, so it always follows the current monitorInfo.
        return new LatLng(monitorInfo.getBaiduLAT(), monitorInfo.getBaiduLNG());
    }

    /**
     * Puts the vehicle marker (ignition on or off) on the map, turned to its heading, and centres
     * the map on it.
     */
    final void showDriverMarker() {
        LatLng position = vehiclePosition();
        // clear drops earlier overlays first, so repeated calls leave a single marker.
        baiduMap.clear();
        MarkerOptions options = new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromResource(monitorInfo.isObdStatus_acc()
                        ? R.mipmap.ignition : R.mipmap.ignitions))
                .rotate(-monitorInfo.getDirection());
        baiduMap.addOverlay(options);
        // The listener captures this position, so each call gives it the newest spot.
        baiduMap.setOnMarkerClickListener(new YunjianhuMarkerClickListener(this, position));
        // Animates the camera to the marker at zoom level 16.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(position).zoom(16).build()));
    }

    /**
     * Looks up the address of the vehicle's position and shows it below the map.
     */
    final void reverseGeocode() {
        // The GeoCoder is created once and reused; onDestroy releases it.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // A null result or address shows 未知, which overwrites any earlier address.
                    if (result == null || result.getAddress() == null) {
                        addressView.setText("车辆位置： 未知");
                    } else {
                        addressView.setText("车辆位置： " + result.getAddress());
                    }
                }
            });
        }
        // The lookup is asynchronous, so the text changes only when the listener above fires.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(vehiclePosition()));
    }

    @Override
    protected void onDestroy() {
        // geoCoder exists only after reverseGeocode has run.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // The MapView is destroyed together with the activity, before super.onDestroy.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getPageTitle() {
        return "云监护";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
