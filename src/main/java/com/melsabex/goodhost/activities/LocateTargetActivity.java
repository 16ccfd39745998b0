/*
 * Lets the user pick a place on a map, either from spots near the map centre or from a keyword
 * search in the current city. onCreate builds the nearby and search lists over two list fields and
 * registers this activity as the geocoder's and POI search's result listener. It then hands the
 * permission request to LocatePermissionHelper. setupMap runs once permission is held: it listens
 * for map moves and starts a LocationClient. Only the first location fix recentres the map and
 * sets city. Reverse-geocode results fill the nearby list, and search hits fill the search list
 * and hide the nearby one. onDestroy stops the client and destroys the map view.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.NearAddressAdapter;
import com.melsabex.goodhost.adapter.SearchAddressAdapter;
import com.melsabex.goodhost.listener.BackPressListener;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 地图选点：拖动地图取中心点附近的地点，或按关键字在当前城市搜索。
 * 返回 "Address"、"Ing"(经度)、"Iat"(纬度)、"DetailedAddress"，搜索结果还带 "city"。
 */
public class LocateTargetActivity extends TitleBarActivity
        implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, BDLocationListener {

    private MapView mapView;
    BaiduMap baiduMap;
    GeoCoder geoCoder;
    PoiSearch poiSearch;
    /**
     * Set in this class only from the first location fix, and only when that fix reports a city.
     */
    String city;
    /** While set, the next location fix moves the map there. */
    boolean firstLocate = true;
    /**
     * Both adapters are built over these lists, so results are cleared and refilled in place;
     * assigning new lists would leave the adapters showing the old ones.
     */
    List<PoiInfo> nearAddressData = new ArrayList<>();
    List<PoiInfo> searchAddressData = new ArrayList<>();
    View nearAddressLayout;
    View searchLayout;
    private NearAddressAdapter nearAddressAdapter;
    private SearchAddressAdapter searchAddressAdapter;
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_target);

        mapView = (MapView) findViewById(R.id.locate_mapView);
        baiduMap = mapView.getMap();
        nearAddressLayout = findViewById(R.id.locate_near_layout);
        searchLayout = findViewById(R.id.locate_search_layout);
        ListView nearList = (ListView) findViewById(R.id.locate_near_list);
        ListView searchList = (ListView) findViewById(R.id.locate_search_list);
        EditText searchEdit = (EditText) findViewById(R.id.locate_search_edit);

        nearAddressAdapter = new NearAddressAdapter(this, R.layout.item_locate_address, nearAddressData);
        nearList.setAdapter(nearAddressAdapter);
        nearList.setOnItemClickListener(new LocatePoiItemClickListener(this));
        searchAddressAdapter = new SearchAddressAdapter(this, R.layout.item_locate_address, searchAddressData);
        searchList.setAdapter(searchAddressAdapter);
        searchList.setOnItemClickListener(new LocatePoiCityItemClickListener(this));

        // Both search objects report back to this activity, so their results arrive in
        // onGetReverseGeoCodeResult and onGetPoiResult below.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        searchEdit.addTextChangedListener(new LocateSearchTextWatcher(this));
        findViewById(R.id.locate_my_position).setOnClickListener(new LocateFlagClickListener(this));

        // No location is read before setupMap, which needs the permission to be held first.
        LocatePermissionHelper.requestLocationPermission(this);
    }

    /** Runs once the location permission is held. */
    final void setupMap() {
        baiduMap.setOnMapStatusChangeListener(new LocateMapStatusListener(this));
        // The caller's fix, when it sends one, places the map at once.
        BDLocation location = getIntent().getParcelableExtra("location");
        // Because this clears firstLocate, a fix passed in by the caller means no live fix from
        // the client below ever moves the map.
        if (location != null) {
            onReceiveLocation(location);
        }
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // "bd09ll" asks for Baidu's own latitude/longitude system, which the map's LatLng uses.
        option.setCoorType("bd09ll");
        // The address is needed so location.getCity() is filled for the city search.
        option.setIsNeedAddress(true);
        // The client asks for a fix every 2000 ms and keeps running until onDestroy, though
        // onReceiveLocation acts on only one fix.
        option.setScanSpan(2000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix does not clear firstLocate, so the next non-null fix still counts as the
        // first; after that every fix returns here.
        if (location == null || !firstLocate) {
            return;
        }
        firstLocate = false;
        // A fix without a city keeps whatever city already held.
        if (location.getCity() != null) {
            city = location.getCity();
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 17 opens the map close in on the fix.
        builder.target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Shows the rationale for a PermissionRequest; "同意" and "拒绝" hand the same request to the
     * confirm and cancel listeners.
     */
    final void requestLocationPermission(PermissionRequest callback) {
        new AlertDialog.Builder(this).setMessage("选择地址需要定位权限")
                .setPositiveButton("同意", new LocatePermissionConfirmListener(this, callback))
                .setNegativeButton("拒绝", new LocatePermissionCancelListener(this, callback)).show();
    }

    /**
     * Only a toast is shown; setupMap does not run, so the map gets no location fix.
     */
    final void onLocationPermissionDenied() {
        Toast.makeText(this, "你拒绝了定位权限，无法获取当前位置", Toast.LENGTH_SHORT).show();
    }

    /**
     * Like a denial, this only shows a toast and tells the user to enable location in the system
     * settings.
     */
    final void onLocationPermissionNeverAsk() {
        Toast.makeText(this, "不再允许询问该权限，请在设置中打开定位权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results go on to LocatePermissionHelper along with this activity.
        LocatePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Required by OnGetGeoCoderResultListener; forward-geocode results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    /** Lists the places around the map center. */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Cleared first, so a failed or empty result empties the list instead of keeping the old
        // places.
        nearAddressData.clear();
        if (result != null && result.getPoiList() != null) {
            nearAddressData.addAll(result.getPoiList());
        }
        nearAddressAdapter.notifyDataSetChanged();
        // Made visible even when no places came back.
        nearAddressLayout.setVisibility(View.VISIBLE);
    }

    /** Shows the search results over the nearby list. */
    @Override
    public void onGetPoiResult(PoiResult result) {
        searchAddressData.clear();
        if (result != null && result.getAllPoi() != null) {
            searchAddressData.addAll(result.getAllPoi());
        }
        searchAddressAdapter.notifyDataSetChanged();
        // With no hits the search list hides, and the nearby list keeps whatever visibility it
        // had.
        if (searchAddressData.isEmpty()) {
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            nearAddressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public String getPageTitle() {
        return "选择地址";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        // Null when setupMap never ran, for instance when the permission was refused.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
        // The MapView needs the activity's onDestroy forwarded so it releases its map resources.
        mapView.onDestroy();
        super.onDestroy();
    }
}
