/*
 * Runs the car-ordering screen: a map of nearby cars whose markers open driver windows, and tabs
 * that switch between ordering at the current spot and booking a trip with departure, destination
 * and time. initView binds views, sets up the map, builds the day/hour/minute picker and attaches
 * listeners, then starts the location permission request. The refresh handler and the marker and
 * map listeners work through package fields such as location, orderType, nearCarResp,
 * selectedUserId and running. Departure and destination come back from LocateTargetActivity
 * through onActivityResult. Once both texts are filled, the place list and chosen time are passed
 * to MyOrderCarActivity.
 */
package com.melsabex.goodhost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.activities.LocateTargetActivity;
import com.melsabex.goodhost.activities.MyOrderCarActivity;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.address.SuggestionPlace;
import com.melsabex.goodhost.bean.response.NearCarResp;
import com.melsabex.goodhost.util.FormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class OrderCarFragment extends LazyFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {

    /**
     * Three-level day/hour/minute picker created in initData; a confirmed selection comes back
     * through onOptionsSelect.
     */
    private com.bigkoo.pickerview.OptionsPickerView<String> pickerView;
    private ImageView iv_line;
    /**
     * Left margin that centers the underline cursor inside one fifth of the screen width; set in
     * initCursor and reused by moveCursorTo.
     */
    private int offSet;
    /**
     * Package-visible so MapShowRunnable can show it again after onPause hides it.
     */
    TextureMapView mapView;
    private InfoWindow mInfoWindow;
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //控件
    private TextView orderBtn;
    private ImageView myLocationBtn;
    private RadioGroup rg;
    private LinearLayout ll;
    private RelativeLayout timeLayout;
    private RelativeLayout departureLayout;
    private RelativeLayout destinationLayout;
    private TextView tv_nowlocation;
    private TextView tv_golocation;
    private TextView tv_time;
    /**
     * Slot the underline cursor sits in now; moveCursorTo animates from this slot and then
     * overwrites it.
     */
    private int currIndex;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The order matters: initMap needs mapView from bindViews, and bindListeners needs both
        // baiduMap from initMap and the pickerView created in initData.
        bindViews(view);//绑定控件
        initMap();//初始化地图
        initData();//初始化数据
        bindListeners();//绑定事件
        initCursor();//初始化Tab的下划线
        // Permission results come back through onRequestPermissionsResult, which hands them to the
        // same helper.
        LocationPermissionHelper.requestLocation(this);
    }

    private void initData() {
        //地址
        fromPlaceList = new ArrayList<>();
        fromPlace = new SuggestionPlace();
        // fromPlace stays at index 0 for the fragment's lifetime; onActivityResult updates it in
        // place and inserts destinations after it.
        fromPlaceList.add(0, fromPlace);
        //时间
        pickerView = new com.bigkoo.pickerview.OptionsPickerView<String>(getActivity());
        // The options are computed once from the time the view is created, so today's earliest
        // slot does not move forward while the fragment stays alive.
        setupTimeOptions(new Date());
    }

    /**
     * Builds three parallel picker levels: days, then hours per day, then minutes per hour.
     * minuteOptions.get(d).get(h) must line up with hourOptions.get(d).get(h), or the
     * selection callback reads the wrong minutes.
     */
    private void setupTimeOptions(Date now) {
        dayOptions.add("今天");
        dayOptions.add("明天");
        dayOptions.add("后天");

        // One hour list per day, in the same order as dayOptions, so hourOptions.get(d) belongs to
        // dayOptions.get(d).
        ArrayList<String> todayHours = new ArrayList<>();
        ArrayList<String> tomorrowHours = new ArrayList<>();
        ArrayList<String> dayAfterTomorrowHours = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String date = sdf.format(now);
        String dates[] = date.split(":");
        // Hour and minute come from formatting now as HH:mm in the default time zone and splitting
        // on the colon.
        int hour = Integer.parseInt(dates[0]);
        int minute = Integer.parseInt(dates[1]);
        int firstMinuteItem=30;
        // Today's first slot depends on the current ten-minute block: minutes 0-9 start at :30,
        // 10-19 at :40 and 20-29 at :50, while 30-59 move to the next hour at :00, :10 or :20. At
        // 14:07 the list starts at 14:30; at 14:45 it starts at 15:10.
        if (minute / 10 != 0) {
            if (minute / 10 == 1) {
                firstMinuteItem=40;
            }else if (minute / 10 == 2){
                firstMinuteItem=50;
            }else if(minute /10 == 3){
                hour=hour+1;
                firstMinuteItem=0;
            }else if (minute / 10 == 4) {
                hour = hour + 1;
                firstMinuteItem=10;
            } else if (minute / 10 == 5) {
                hour = hour + 1;
                firstMinuteItem=20;
            } else if (minute / 10 == 6){
                hour=hour+1;
            } else {
                firstMinuteItem=minute;
            }
        }
        Log.e("onCreate: ", "" + (hour + hour));
        // Today's hours start at the possibly advanced hour, so todayHours.get(0) is the hour that
        // firstHourMinutes belongs to; from 23:30 on, hour becomes 24 and today gets no hours.
        for (int i = hour; i < 24; i++) {
            todayHours.add(i + "时");
        }
        for (int i = 0; i < 24; i++) {
            tomorrowHours.add(i + "时");
        }
        for (int i = 0; i < 24; i++) {
            dayAfterTomorrowHours.add(i + "时");
        }

        hourOptions.add(todayHours);//第一天的时
        hourOptions.add(tomorrowHours);//第二天的时
        hourOptions.add(dayAfterTomorrowHours);//第三天的时


        //分

        ArrayList<ArrayList<String>> todayMinutes = new ArrayList<>();//第一天的分
        ArrayList<ArrayList<String>> tomorrowMinutes = new ArrayList<>();//第二天的分
        ArrayList<ArrayList<String>> dayAfterTomorrowMinutes = new ArrayList<>();//第三天的分
        //第一天的分钟

        ArrayList<String> firstHourMinutes = new ArrayList<>();
        // Only today's first hour is trimmed to start at firstMinuteItem; every other hour lists
        // 0, 10, 20, 30, 40 and 50.
        for (int i = firstMinuteItem; i < 60; i = i + 10) {
            firstHourMinutes.add(i +"分");
        }
        // This fills minute row 0, so the loop below starts at 1 and today ends up with one minute
        // row for each entry in todayHours.
        todayMinutes.add(firstHourMinutes );//只添加一项


        //第一天
        for (int i = 1; i < todayHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();//该天的分钟数
            for (int j = 0; j < 60; j = j + 10) {
                hourMinutes.add(j + "分");
            }
            todayMinutes.add(hourMinutes);
        }

        for (int i = 0; i < tomorrowHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();//该天的分钟数
            for (int j = 0; j < 60; j = j + 10) {
                hourMinutes.add(j + "分");
            }
            tomorrowMinutes.add(hourMinutes);
        }

        for (int i = 0; i < dayAfterTomorrowHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();//该天的分钟数
            for (int j = 0; j < 60; j = j + 10) {
                hourMinutes.add(j + "分");
            }

            dayAfterTomorrowMinutes.add(hourMinutes);
        }

        minuteOptions.add(todayMinutes);
        minuteOptions.add(tomorrowMinutes);
        minuteOptions.add(dayAfterTomorrowMinutes);


        // The final true links the wheels, so the hour and minute columns follow the selected day
        // and hour.
        pickerView.setPicker(dayOptions, hourOptions, minuteOptions,true);
        pickerView.setLabels("", "", "");
        // Opens on today, its first offered hour and its first offered minute.
        pickerView.setSelectOptions(0, 0, 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.order_rb_now:
                timeLayout.setVisibility(View.GONE);//决定了时间选择部分是否显示
                // A null appointTime marks an immediate order and keeps navigateToOrderCar from
                // sending the "data" extra.
                appointTime = null;
                break;
            case R.id.order_rb_appoint:
                timeLayout.setVisibility(View.VISIBLE);
                Date date = new Date();
                // Booking starts at the current time until the picker replaces it; this text shows
                // seconds, while picker selections write hour and minute labels.
                appointTime = date;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                tv_time.setText("今天 " + sdf.format(date));
                timeLayout.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_rl1://点击时间行，选择时间
                // Opens the time picker anchored to the bottom of the window.
                pickerView.showAtLocation(tv_time, Gravity.BOTTOM, 0, 0);//设置，在底部显示
                break;
            case R.id.order_rl2:
                Intent now_intent = new Intent(getContext(), LocateTargetActivity.class);
                // Without a location fix the picker screen is not opened and the tap does nothing;
                // request code 1 marks the result as the departure in onActivityResult.
                if (location != null) {
                    now_intent.putExtra("location", location);
                    startActivityForResult(now_intent, 1);
                }
                break;
            case R.id.order_rl3:
                Intent go_intent = new Intent(getContext(), LocateTargetActivity.class);
                if (location != null) {
                    go_intent.putExtra("location", location);
                    // Request code 2 marks the result as the destination.
                    startActivityForResult(go_intent, 2);
                }
                break;
        }
    }

    List<TextView> tabs = new ArrayList<>();

    private List<SuggestionPlace> fromPlaceList;

    /**
     * Switches between the two ordering modes. The first tab selects orderType 1 with the single
     * order button, and the second selects orderType 2, shows the departure, destination and time
     * rows and fills the departure from the last fix. Any other view, such as the third tab,
     * leaves index at 0 and only moves the cursor back to the first slot.
     */
    private class TabClickListener implements View.OnClickListener {

        private TextView tabView;

        public TabClickListener(TextView tabView) {
            this.tabView = tabView;
        }

        @Override
        public void onClick(View v) {
            int index = 0;
            if (v.getId() == R.id.tab1){
                appointMode = false;
                orderType = 1;
                index = 0;
                firstLoad = true;
                orderBtn.setVisibility(View.VISIBLE);
                rg.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
            } else if (v.getId() == R.id.tab2) {
                orderType = 2;
                index = 1;
                firstLoad = true;
                appointMode = true;
                if (location != null) {
                    // The departure text is the address province plus city, district and street of
                    // the last fix, and fromPlace receives the same data so the order matches what
                    // is shown.
                    String fromAddress = location.getAddress().province + location.getCity() + location.getDistrict() + location.getStreet();
                    tv_nowlocation.setText(fromAddress);
                    fromPlace.setAddress(fromAddress);
                    fromPlace.setLat(location.getLatitude() + "");
                    fromPlace.setLng(location.getLongitude() + "");
                    fromPlace.setCity(location.getCity());
                    fromPlace.setArea(location.getAddress().district);
                    fromPlace.setProvince(location.getProvince());
                }
                orderBtn.setVisibility(View.GONE);
                rg.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
            }
            moveCursorTo(index);
        }
    }

    private void moveCursorTo(int index) {
        // One tab slot is offSet*2 + underlineWidth, which equals screen_width/5. For a 1080 px screen
        // and a 100 px underline, offSet = (216-100)/2 = 58 and a slot is 216 px.
        int tabWidth = offSet * 2 + underlineWidth;
        // The underline moves by animation rather than by layout: it slides from the old slot's x
        // to the new one, and setFillAfter keeps it drawn at the end position.
        Animation translateAnimation = new TranslateAnimation(currIndex * tabWidth, index * tabWidth, 0, 0);
        currIndex = index;
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        iv_line.startAnimation(translateAnimation);
    }


    private void bindListeners() {
        tabOne.setOnClickListener(new TabClickListener(tabOne));
        tabTwo.setOnClickListener(new TabClickListener(tabTwo));
        tabThree.setOnClickListener(new TabClickListener(tabThree));
        myLocationBtn.setOnClickListener(new RetryLocationClickListener(this));
        orderBtn.setOnClickListener(new LocationOrderClickListener(this));
        rg.setOnCheckedChangeListener(this);//选择框
        departureLayout.setOnClickListener(this);
        destinationLayout.setOnClickListener(this);
        // Marker and map clicks both act on selectedUserId: a marker opens its driver window and
        // records the id, and a map or POI click closes the window and clears the id.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        baiduMap.setOnMapClickListener(new MapClickListener(this));
        // Confirmed picker selections call onOptionsSelect on this fragment.
        pickerView.setOnoptionsSelectListener(this);//这是选择时间
        timeLayout.setOnClickListener(this);
    }


    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;

    private void bindViews(View view) {
        tabOne = (TextView) view.findViewById(R.id.tab1);
        tabTwo = (TextView) view.findViewById(R.id.tab2);
        tabThree = (TextView) view.findViewById(R.id.tab3);
        tabs.add(tabOne);
        tabs.add(tabTwo);
        tabs.add(tabThree);

        iv_line = (ImageView) view.findViewById(R.id.cursor);
        mapView = (TextureMapView) view.findViewById(R.id.mapView);
        myLocationBtn = (ImageView) view.findViewById(R.id.myLocation);//获取位置
        orderBtn = (TextView) view.findViewById(R.id.order);//叫车按钮
        rg = (RadioGroup) view.findViewById(R.id.order_rg);//选择框
        ll = (LinearLayout) view.findViewById(R.id.order_ll);//显示时间地址的父布局
        timeLayout = (RelativeLayout) view.findViewById(R.id.order_rl1);//时间布局
        tv_nowlocation = (TextView) view.findViewById(R.id.order_tv_nowlocation);//现在的位置
        tv_golocation = (TextView) view.findViewById(R.id.order_tv_golocation);//要去的位置
        tv_time = (TextView) view.findViewById(R.id.order_tv_time);//选择时间状态

        //栏
        departureLayout = (RelativeLayout) view.findViewById(R.id.order_rl2);
        destinationLayout = (RelativeLayout) view.findViewById(R.id.order_rl3);
    }

    private SuggestionPlace fromPlace ;//出发地址
    /**
     * Null means an immediate order; it is set by the appointment radio button and by picker
     * selections, and sent as the "data" extra when non-null.
     */
    private Date appointTime = null;
    /**
     * Remembered so onResume can show the booking rows again after navigateToOrderCar has hidden
     * them.
     */
    private boolean appointMode = false;
    private LocationClient mLocationClient;
    /**
     * Last location fix, null until one arrives; the tab and row clicks check it for null, while
     * requestNearCars and the refresh handler read it directly.
     */
    public BDLocation location;
    private BDLocationListener myLocationListener;
    BaiduMap baiduMap;
    boolean firstLoad = true;
    int maxDistance = 200;
    int selectedIndex;
    boolean locateEnabled = true;
    private boolean loadingCars = false;
    /**
     * 1 for the first tab and 2 for the second; it picks the marker icons in drawCarMarkers and is
     * sent as the type in nearby-car requests.
     */
    int orderType = 1;

    private void initMap() {
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);      //隐藏地图上的放大缩小指示
        mapView.showScaleControl(false);       //隐藏地图上的比例尺
        baiduMap.setMyLocationEnabled(true);
        // Removes the map view's child at index 1, so it depends on the child order the map SDK
        // creates.
        mapView.removeViewAt(1);   //移除地图上不必要的视图

        UiSettings uiSettings = baiduMap.getUiSettings();
        // With rotate and overlook gestures off, the user cannot turn or tilt the map.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
    }
    private int underlineWidth;
    private int screen_width;
    private void initCursor() {
        // The underline width comes from the drawable's intrinsic width, so the cursor math
        // assumes the image is drawn at that size.
        underlineWidth = getResources().getDrawable(R.drawable.underline_yellow).getIntrinsicWidth();
        screen_width = FormatUtils.getScreenWidth(getActivity());//获取屏幕的宽度
        // The divisor 5 treats each tab as one fifth of the screen width, the same slot width
        // moveCursorTo uses.
        offSet = (screen_width / 5 - underlineWidth) / 2;//下划线在Tab内的左边距
        LinearLayout.LayoutParams mp = (LinearLayout.LayoutParams) iv_line.getLayoutParams();
        mp.setMargins(offSet, 0, 0, 0);//设置左边距
        iv_line.setLayoutParams(mp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_myorder_fragment_layout;
    }

    /**
     * Built with the fragment, so it is bound to the looper of the thread that constructs the
     * fragment; polling stops when running is false or onDestroy removes code 1024.
     */
    Handler carRefreshHandler = new NearCarRefreshHandler(this);

    /**
     * Latest nearby-car response; showCarInfoWindow indexes into its getVal() list with the
     * positions that markers carry.
     */
    NearCarResp nearCarResp;

    @Override
    protected void onVisible() {
        super.onVisible();

    }

    final void requestNearCars(LatLng currentLatLng, int type, BDLocation location, String userId) {
        // The region argument is the province and city of the reverse-geocoded address joined with
        // no separator, and userId is passed on to NearCarCallback.
        ServerApi.getNearbyCars(getActivity(), currentLatLng.latitude, currentLatLng.longitude, type, location.getAddress().province + location.getAddress().city, new NearCarCallback(this, NearCarResp.class, "附近车辆", userId));
    }
/*
展示附近司机的信息
 */
    void showCarInfoWindow(final int index) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.map_pop, null);
        LinearLayout llAll = (LinearLayout) v.findViewById(R.id.pop_all);
        //初始化控件
        final TextView name = (TextView) v.findViewById(R.id.name);
        final TextView tel = (TextView) v.findViewById(R.id.tel);

        final ImageView iv_phone = (ImageView) v.findViewById(R.id.Mycall);

        // A driver with an empty phone string gets no phone text or call icon; the call listener
        // is still attached to the hidden icon.
        if (nearCarResp.getVal().get(index).getUsertel().equals("")) {
            tel.setVisibility(View.GONE);
            iv_phone.setVisibility(View.GONE);
        }
        iv_phone.setOnClickListener(new CallDriverClickListener(this, index));

        llAll.setOnClickListener(new DriverDetailClickListener(this, index));
        name.setText(nearCarResp.getVal().get(index).getUsername());
        tel.setText(nearCarResp.getVal().get(index).getUsertel());

        // Anchors the window at the driver's Baidu coordinates with a y offset of -10; a
        // coordinate string that is not a number throws NumberFormatException here.
        mInfoWindow = new InfoWindow(v, new LatLng(Double.valueOf(nearCarResp.getVal().get(index).getBaiduLat()), Double.valueOf(nearCarResp.getVal().get(index).getBaiduLng())), -10);
        baiduMap.showInfoWindow(mInfoWindow);
        // Recording the id lets the next refresh pass it to requestNearCars; map clicks reset it
        // to null.
        selectedUserId = nearCarResp.getVal().get(index).getUserid();
        Log.e("userID", selectedUserId);
    }

    private List<OverlayOptions> carMarkers = new ArrayList<>();
/*
绘制附近车辆的位置
 */
    void drawCarMarkers(List<NearCarResp.ValBean> val) {
        // Clearing the option list and every overlay first means each call redraws the whole set,
        // so markers for cars no longer in the list disappear.
        carMarkers.clear();
        baiduMap.clear();
        for (int i = 0; i < val.size(); i++) {
            NearCarResp.ValBean carInfo = val.get(i);
            Bundle bundle = new Bundle();
            // The bundle index is the position in val and is kept even when entries are skipped,
            // so a marker maps back to the same entry only while nearCarResp holds the list that
            // was drawn.
            bundle.putInt("index", i);
            // orderType 1 uses one pair of icons and any other type uses the other pair; within
            // each pair, an obdStatus_acc of 0 picks the first icon.
            if (orderType == 1) {
                BitmapDescriptor bitmap;
                // Entries with a null lat or lng get no marker.
                if (carInfo.getLat() != null && carInfo.getLng() != null) {
                    if (carInfo.getObdStatus_acc() == 0) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.bule);
                    } else {
                        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.green);
                    }

                    carMarkers.add(new MarkerOptions().icon(bitmap).extraInfo(bundle).rotate(-carInfo.getDirection()).position(new LatLng(Double.parseDouble(carInfo.getBaiduLat()), Double.parseDouble(carInfo.getBaiduLng()))));
                }
            } else {
                BitmapDescriptor bitmap;
                if (carInfo.getLat() != null && carInfo.getLng() != null) {
                    if (carInfo.getObdStatus_acc() == 0) {
                        bitmap= BitmapDescriptorFactory.fromResource(R.mipmap.ignitions);
                    } else {
                        bitmap= BitmapDescriptorFactory.fromResource(R.mipmap.ignition);
                    }
                    carMarkers.add(new MarkerOptions().icon(bitmap).extraInfo(bundle).rotate(-carInfo.getDirection()).position(new LatLng(Double.parseDouble(carInfo.getBaiduLat()), Double.parseDouble(carInfo.getBaiduLng()))));
                }
            }
        }
        for (OverlayOptions option : carMarkers) {
            baiduMap.addOverlay(option);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopLocation();
    }
    Handler resumeHandler;

    boolean running = true;//是否继续刷新附近车辆

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending 1024 messages and clearing running further down both stop the refresh
        // loop.
        carRefreshHandler.removeMessages(1024);
        EventBus.getDefault().unregister(this);
        stopLocation();
        if (mapView != null)
            mapView.onDestroy();
        running = false;
    }

    @Override
    public void onPause() {
        // The map is hidden before pausing and shown again 500 ms after resume by MapShowRunnable.
        mapView.setVisibility(View.INVISIBLE);
        super.onPause();
        // Location updates stop on pause and also when the fragment becomes invisible.
        stopLocation();
        mapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // A new Handler is created on each resume; the posted runnable only sets the map view
        // visible.
        resumeHandler = new Handler();
        resumeHandler.postDelayed(new MapShowRunnable(this), 500);
        if (appointMode) {
            rg.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
        }
        // Clearing the destination text means navigateToOrderCar will not start again until a new
        // destination result fills it.
        tv_golocation.setText("");
    }

    //停止定位
    private void stopLocation() {
        // Only a started client is stopped, and it is then dropped so the next startLocation
        // builds a new one.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.setLocOption(null);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    public void startLocation() {

        LocationClientOption option = new LocationClientOption();
        // bd09ll is the Baidu coordinate system the map uses, so fixes can be placed on the map
        // without conversion.
        option.setCoorType("bd09ll");

        // The address is needed because the second tab and requestNearCars read province, city,
        // district and street from the fix.
        option.setIsNeedAddress(true);//需要设置为true才能获取到BDLocation的反地理编码
        option.setOpenGps(true);
        // A scan span of 1000 ms asks for a new fix about once a second instead of a single one.
        option.setScanSpan(1000);
        mLocationClient = new LocationClient(getActivity(), option);
        myLocationListener = new MapLocationListener(this);
        mLocationClient.registerLocationListener(myLocationListener);//注册监听函数
        mLocationClient.start();//启动获取定位
    }

    /**
     * Id of the driver whose info window is open, or null; it is sent with each refresh request.
     */
    String selectedUserId = null;

    /**
     * 选择时间监听
     * @param option1 天
     * @param option2 小时
     * @param option3 分钟
     */
    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        // The shown label is the day name, a space, then the hour and minute labels; day 1, hour
        // row 3 and minute row 2 give 明天 3时20分.
        String pickedText = dayOptions.get(option1) + " "
                + hourOptions.get(option1).get(option2)
                + minuteOptions.get(option1).get(option2).get(option3);
        SimpleDateFormat sdf;
        SimpleDateFormat day = null;
        // Each branch moves today's date forward by option1 days, formats it as yyyy-MM-dd and
        // parses it with the hour and minute labels, whose 时 and 分 suffixes match the literals in
        // the HH时mm分 pattern.
        if (option1 == 0) {
            Calendar c = Calendar.getInstance();
            Date data = c.getTime();

            sdf = new SimpleDateFormat("yyyy-MM-dd");
            day = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateText = sdf.format(data);
            String date= dateText+" "+hourOptions.get(option1).get(option2)+minuteOptions.get(option1).get(option2).get(option3);
            try {
                // On a ParseException appointTime keeps its previous value.
                appointTime = day.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Log.e("Time", day.format(appointTime));
        } else if (option1 == 1) {
            Calendar c = Calendar.getInstance();
            Date data = c.getTime();
            c.add(Calendar.DATE, +1);//设置为后一天
            data = c.getTime();
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            day = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateText = sdf.format(data);

            String date= dateText+" "+hourOptions.get(option1).get(option2)+minuteOptions.get(option1).get(option2).get(option3);
            try {
                appointTime = day.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", day.format(appointTime));
        } else if (option1 == 2) {
            Calendar c = Calendar.getInstance();
            Date data = c.getTime();
            c.add(Calendar.DATE, +2);//设置为后2天

            data = c.getTime();
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            Log.e("Data", sdf.format(data));
            day = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateText = sdf.format(data);
            String date= dateText+" "+hourOptions.get(option1).get(option2)+minuteOptions.get(option1).get(option2).get(option3);
            try {
                appointTime = day.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", day.format(appointTime));
        }

        tv_time.setText(pickedText);
    }

    //为正确权限使用而编写

    void showLocationPermissionDialog(PermissionRequest callback) {
        // Both buttons hand the pending PermissionRequest to their listeners along with the
        // fragment.
        new AlertDialog.Builder(getContext())
                .setMessage("‘滴客用车’申请定位权限")
                .setPositiveButton("同意", new PermissionRationalePositiveListener(this, callback))
                .setNegativeButton("拒绝", new PermissionRationaleNegativeListener(this, callback))
                .show();
    }

    void showLocationDeniedToast() {
        Toast.makeText(getContext(), "你拒绝了定位权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    void showPermissionNeverAskToast() {
        Toast.makeText(getContext(), "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);

    }

    /*
    Activity之间的传值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens fall through to the navigation check only.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The result carries the address and coordinates under the keys Address, Ing and Iat.
            String address = data.getStringExtra("Address");
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            tv_nowlocation.setText(address);

            fromPlace.setLng(lng);
            fromPlace.setLat(lat);
            fromPlace.setAddress(address);
            // fromPlace is already element 0 (see initData), so it stays first and is not added
            // again.
            fromPlaceList.set(0, fromPlace);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("Address");
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            tv_golocation.setText(address);
            SuggestionPlace toPlace = new SuggestionPlace();
            toPlace.setLng(lng);
            toPlace.setLat(lat);
            toPlace.setAddress(address);
            // Each destination result is inserted at index 1, right after the departure; a later
            // pick inserts there again and pushes the earlier entry back.
            fromPlaceList.add(1, toPlace);
        }
        navigateToOrderCar(fromPlaceList);
    }


    private void navigateToOrderCar(List<SuggestionPlace> fromPlaceList) {
        String nowLocation = tv_nowlocation.getText().toString();
        String goLocation = tv_golocation.getText().toString();
        // Both the departure and destination texts must be non-empty; otherwise nothing starts and
        // the rows stay visible.
        if (!TextUtils.isEmpty(nowLocation) && !TextUtils.isEmpty(goLocation)) {
            rg.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), MyOrderCarActivity.class);
            // The list goes in as a Serializable extra, so the list and its SuggestionPlace
            // entries must serialize.
            intent.putExtra("place", (Serializable) fromPlaceList);
            if (appointTime != null) {
                intent.putExtra("data", appointTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Log.e("OrderCar", sdf.format(appointTime));
            }
            intent.putExtra("time", tv_time.getText());
            Log.e("List", fromPlaceList.size() + "");
            startActivity(intent);
        }
    }
    /**
     * Filled only by setupTimeOptions, which appends without clearing; onOptionsSelect indexes all
     * three lists with the same day index.
     */
    private ArrayList<String> dayOptions = new ArrayList<>();
    private ArrayList<ArrayList<String>> hourOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> minuteOptions = new ArrayList<>();
}
