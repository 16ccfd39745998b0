/*
 * Shows a Baidu map of the user's position and nearby rescue vehicles. After the views and map are
 * set up, HelpPermissionHelper handles the location permission. startLocation starts a
 * LocationClient whose LocationReceiver gets a fix every second. Each fix updates the address
 * line, stamps that address on every entry in resources and moves the my-location dot. Only the
 * first fix also sends its coordinates to ServerApi.getNearbyResourceCars and zooms the map to it.
 * addMarkers turns the returned vehicles into map markers, and paintRow colours their rows in the
 * list.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.NearCarAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.NearResurceCarResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends TitleBarActivity {
  private MapView mapView;
  private TextView locationText;
  //    标记此次定位是否是第一次
  private boolean firstLocate = true;
  //    储存当前用户的位置信息
  private String address;
  //    定位任务管理器
  private LocationClient locationClient;
  //    定位每次结果回调的接受者
  private HelpActivity.LocationReceiver locationListener = new HelpActivity.LocationReceiver();
  //    储存附近的资源车的信息
  private List<OverlayOptions> markerOptions = new ArrayList<>();
  /**
   * Holds the markers added to the map, in the order of markerOptions. Like several fields here it
   * is package-private, so other classes in this package can read it.
   */
  final List<Marker> markers = new ArrayList<>();
  ListView listView;
  private TextView ruzhuButton;
  private TextView recordButton;
  NearCarAdapter helpAdapter;
  BaiduMap baiduMap;
  private MyLocationData locationData;
  /**
   * Stays null until the first fix. loadRescueCars dereferences it and is called only from the
   * receiver after it is set.
   */
  BDLocation currentLocation;
  LoadingDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);
    initViews();
    initMap();
    // Location updates begin only through startLocation, which this class itself never calls.
    HelpPermissionHelper.requestLocationPermission(this);
    initListeners();

  }

  private void initMap() {
    mapView = (MapView) findViewById(R.id.help_mapView);
    baiduMap = mapView.getMap();
    // Required for the receiver's setMyLocationData calls to draw the position dot.
    baiduMap.setMyLocationEnabled(true);
    mapView.removeViewAt(1);
    UiSettings uiSettings = baiduMap.getUiSettings();
    // Rotation and overlook (tilt) gestures are turned off, so the map stays north-up and flat.
    uiSettings.setRotateGesturesEnabled(false);
    uiSettings.setOverlookingGesturesEnabled(false);
  }

  //    初始化定位设置
  public void startLocation() {
    locationClient = new LocationClient(this);
    locationClient.registerLocationListener(locationListener);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setIsNeedAddress(true);
    // Fixes come in bd09ll, the latitude/longitude frame the map's LatLng positions use.
    option.setCoorType("bd09ll");
    // A fix arrives every 1000 ms and the receiver runs on each one, so firstLocate is what keeps
    // the car request to a single call.
    option.setScanSpan(1000);
    locationClient.setLocOption(option);
    locationClient.start();
  }

  void showPermissionDialog(final permissions.dispatcher.PermissionRequest callback) {
    // Both buttons receive the same pending PermissionRequest together with this activity.
    new AlertDialog.Builder(this).setMessage("'示例出行允许定位权限'")
        .setPositiveButton("同意", new HelpPermissionConfirmListener(this, callback))
        .setNegativeButton("拒绝", new HelpPermissionCancelListener(this, callback)).show();
  }

  void showLocationDeniedToast() {
    Toast.makeText(this, "你拒绝了定位权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  void showPermissionDeniedToast() {
    Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    //处理权限回调结果
    HelpPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
  }

  private void initListeners() {
    ruzhuButton.setOnClickListener(new HelpRuzhuClickListener(this));
    recordButton.setOnClickListener(new HelpRecordClickListener(this));
    listView.setOnItemClickListener(new HelpMarkerItemClickListener(this));


  }

  //    请求救援车的接口
  private void loadRescueCars() {
    if (AppUtils.isActivityAlive(this)) {
      loadingDialog = new LoadingDialog(this, "正在加载", false);
      // The coordinates are sent as decimal strings made by concatenation, for example latitude
      // 39.9 becomes "39.9". The third argument is the string "5000".
      ServerApi.getNearbyResourceCars(this, currentLocation.getLatitude() + "",
          currentLocation.getLongitude() + "", "5000"
          , new HelpNearCarCallback(this, NearResurceCarResp.class, "救援车辆"));
    }
  }

  /**
   * The Bundle index is the vehicle's position in datas. Vehicles without both coordinates get no
   * marker, so the indexes can skip: with three vehicles where the second lacks a latitude, the
   * markers carry index 0 and 2.
   */
  void addMarkers(List<NearResurceCarResp.ValBean> datas) {
    baiduMap.clear();
    for (int i = 0; i < datas.size(); i++) {
      NearResurceCarResp.ValBean newValBean = datas.get(i);
      Bundle bundle = new Bundle();
      bundle.putInt("index", i);
      // Only null is screened out. A coordinate string that is not numeric makes
      // Double.parseDouble throw NumberFormatException, which ends the method.
      if (newValBean.getBaiduLat() != null && newValBean.getBaiduLng() != null) {
        markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.weixuan))
            .extraInfo(bundle).position(new LatLng(Double.parseDouble(newValBean.getBaiduLat())
                , Double.parseDouble(newValBean.getBaiduLng()))));
      }
    }
    for (OverlayOptions options : markerOptions) {
      Marker marker = (Marker) baiduMap.addOverlay(options);
      markers.add(marker);
    }
    // The fit thread starts only after all overlays are on the map.
    new HelpMapFitThread(this).start();
    baiduMap.setOnMarkerClickListener(new HelpMarkerClickListener(this));
  }

  /** Colours list row i if it is on screen: the list only holds views for the visible rows. */
  void paintRow(int i, int colorId) {
    // With rows 4 onward on screen, row 6 is child 2. A row off screen gives null and is skipped.
    View row = listView.getChildAt(i - listView.getFirstVisiblePosition());
    if (row != null) {
      row.setBackgroundColor(getResources().getColor(colorId));
    }
  }

  private void initViews() {
    listView = (ListView) findViewById(R.id.help_listView);
    ruzhuButton = (TextView) findViewById(R.id.help_ruzhu);
    recordButton = (TextView) findViewById(R.id.help_jilu);
    locationText = (TextView) findViewById(R.id.help_location);
  }

  public class LocationReceiver implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation result) {
      if (result == null || mapView == null) return;
      HelpActivity.this.currentLocation = result;
      // The parts are joined with no separator. Java string concatenation turns a null part into
      // the text "null".
      address = result.getAddress().province + result.getAddress().city
          + result.getAddress().district + result.getAddress().street;
      locationText.setText(
          result.getAddress().province + result.getAddress().city + result.getAddress().district
              + result.getAddress().street);
      // Every entry in resources gets the device's address on every fix, which overwrites the
      // previous one.
      for (int i = 0; i < resources.size(); i++) {
        NearResurceCarResp.ValBean valBean = resources.get(i);
        valBean.setAddress(address);// 给车辆设置位置信息
      }
            /*在地图上设置当前位置*/
      locationData = new MyLocationData.Builder().accuracy(result.getRadius())
          .direction(100).latitude(result.getLatitude())
          .longitude(result.getLongitude()).build();
      baiduMap.setMyLocationData(locationData);
      if (firstLocate) {
        firstLocate = false;
                /*第一次定位之后开始获取资源车辆信息*/
        loadRescueCars();
        // Zoom 15 is applied with an animation on this first fix only, so later fixes move the dot
        // without recentring the map.
        LatLng latLng = new LatLng(result.getLatitude(), result.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(15f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
      }
    }
  }

  List<NearResurceCarResp.ValBean> resources = new ArrayList<>();

  @Override
  public String getPageTitle() {
    return "一键救援";
  }

  @Override
  public View.OnClickListener getBackClickListener() {
    return new BackPressListener(this);
  }

  @Override
  protected void onDestroy() {
    // Stops the one-second fixes, so none reaches the destroyed page.
    if (locationClient != null) {
      // The listener is unregistered before the client is stopped. The null check covers a page
      // closed before startLocation ran.
      locationClient.unRegisterLocationListener(locationListener);
      locationClient.stop();
    }
    super.onDestroy();
  }

}
