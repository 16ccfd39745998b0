/*
 * Shows the user's own position and the assigned driver's on a Baidu map. onCreate reads
 * "DriverId", turns on the my-location layer and leaves the permission check to
 * SDAddressPermissionHelper; location only starts through startLocation, which nothing in this
 * class calls. Each fix moves the my-location dot and the first one triggers a single driver
 * lookup, whose reply draws a marker and starts SDAddressFitBoundsThread. onDestroy stops the
 * location client and nulls mapView, so late fixes return early.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.DriverPositionResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

/**
 * 救援司机位置：定位自己后在地图上显示接单司机的位置
 */
public class SDAddressActivity extends TitleBarActivity implements BDLocationListener {

    private MapView mapView;
    BaiduMap baiduMap;
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Null until the first fix; that null state is what marks the first fix.
     */
    BDLocation currentLocation;
    private String driverId;
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdaddress);
        driverId = getIntent().getStringExtra("DriverId");
        mapView = (MapView) findViewById(R.id.sdaddress_mapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        SDAddressPermissionHelper.checkLocationPermission(this);
    }

    final void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the Baidu map and the Baidu lat/lng the driver reply carries,
        // so no conversion is done.
        option.setCoorType("bd09ll");
        // Asks for a fresh fix every 1000 ms; each one moves the dot.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        // locationClient exists only after this runs, hence the null check in onDestroy.
        locationClient.start();
    }

    /** The driver is looked up once, after the first fix, since the bounds need both points. */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // mapView is null once onDestroy has run.
        if (location == null || mapView == null) {
            return;
        }
        baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        // Worked out before currentLocation is overwritten, so only the first fix counts.
        boolean first = currentLocation == null;
        currentLocation = location;
        // If the network is down at the first fix, later fixes do not retry the lookup.
        if (first && NetworkUtil.isNetworkAvailable(this)) {
            ServerApi.getDriverPosition(this, driverId,
                    new SDAddressLocationCallback(this, DriverPositionResp.class, "司机位置"));
        }
    }

    final void showDriverPosition(DriverPositionResp resp) {
        // The reply can land after the screen has closed; the alive check and the empty-data check
        // both leave the map alone.
        if (!AppUtils.isActivityAlive(this) || resp.getData() == null || resp.getData().isEmpty()) {
            return;
        }
        DriverPositionResp.DataBean data = resp.getData().get(0);
        LatLng target = new LatLng(data.getBaiduLAT(), data.getBaiduLNG());
        baiduMap.addOverlay(new MarkerOptions().position(target)
                .icon(BitmapDescriptorFactory.fromResource(data.isObdStatus_acc() ? R.mipmap.ignition : R.mipmap.ignitions))
                .rotate(-data.getDirection()));
        // The fit thread gets the driver's point; the user's point is in currentLocation.
        new SDAddressFitBoundsThread(this, target).start();
    }

    /**
     * The pending request goes to both buttons so allowing or refusing can continue or cancel it.
     */
    final void showLocationPermissionDialog(permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(this).setMessage("查看司机位置需要定位权限")
                .setPositiveButton("同意", new SDAddressAllowListener(this, callback))
                .setNegativeButton("拒绝", new SDAddressDenyListener(this, callback)).show();
    }

    final void showLocationDeniedToast() {
        Toast.makeText(this, "你拒绝了定位权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    final void showLocationNeverAskToast() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper matches the request code and grant results to its own request.
        SDAddressPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public String getPageTitle() {
        return "司机位置";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Unregistering before stop keeps further fixes away from the closing screen.
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
        mapView.onDestroy();
        // Nulling makes onReceiveLocation's check return for any fix still on its way.
        mapView = null;
        super.onDestroy();
    }
}
