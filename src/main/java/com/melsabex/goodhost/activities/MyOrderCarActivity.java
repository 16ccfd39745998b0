/*
 * Lets the user place a freight car order from a loading point to one unloading point taken from
 * the intent, either at once or at a picked later slot. onCreate binds the views, builds the map
 * and a three-level day, hour and minute picker, fills an OrderReq from the intent extras, and
 * starts a driving route search. The route callback draws the route, stores its distance and
 * duration, and asks the server for price rules; calculateFee turns a set of such rules into the
 * displayed price. The order button sends the OrderReq to the server. EventBus String messages
 * either hide the waiting views on cancellation or, for this order's id with state 1, open
 * RoutePlanActivity and close this screen.
 */
package com.melsabex.goodhost.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.address.SuggestionPlace;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.bean.response.DriverDetailsResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.bean.response.OrderFeeResp;
import com.melsabex.goodhost.bean.response.OrderResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.view.SeismicWaveView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 下单用车界面
 */
public class MyOrderCarActivity extends TitleBarActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OnGetRoutePlanResultListener, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    private RadioGroup orderTypeGroup;
    private TextView moneyText;
    private RelativeLayout appointLayout;
    RelativeLayout orderButton;
    private TextView timeText;
    /**
     * Built up across the screen's steps and sent as is by the order button: start and end points
     * from the intent, distance from the route search, and startTime as epoch milliseconds in
     * text.
     */
    private OrderReq orderReq;
    private BDLocation location;
    /**
     * Compared with the order id in incoming EventBus messages to tell which driver message
     * belongs to this order.
     */
    String orderId;
    AlertDialog dialog;
    /**
     * Holds the single unloading point built from the second place; the same list object becomes
     * orderReq.unloadingPoint.
     */
    private List<MyRouteResp.ValBean.UnloadingpointBean> unloadingPoints;
    private List<SuggestionPlace> places;
    /**
     * The chosen start moment: reset to now for immediate orders, and replaced by the parsed
     * picker choice for appointments.
     */
    private Date orderDate;

    /**
     * 获取地图
     */
    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * 时间选择器
     */
    private com.bigkoo.pickerview.OptionsPickerView<String> pickerView;
    /**
     * Parallel picker levels. dayOptions has three entries for today, tomorrow and the day after.
     * hourOptions[d] lists hour labels for day d. minuteOptions[d][h] lists minute labels for hour
     * index h of day d, so the three selected indexes address one slot.
     */
    private ArrayList<String> dayOptions = new ArrayList<>();
    private ArrayList<ArrayList<String>> hourOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> minuteOptions = new ArrayList<>();

    /**
     * Route
     */
    private RoutePlanSearch routeSearch;
    /**
     * Route length in metres and driving time in whole minutes, both from the first route line;
     * both feed the fee rules.
     */
    private double routeDistance;
    private int routeMinutes;
    private LatLng startLatLng;
    private LatLng endLatLng;

    /**
     * Keeps the overlay last drawn by the route callback.
     */
    private OverlayManager routeOverlay;

    //货运价格
    OrderFeeResp feeResp;
    /**
     * Region of the loading point, passed to the fee query.
     */
    private String city;
    private String province;
    private String area;
    TextView callDriverText;

    LinearLayout orderLayout;
    SeismicWaveView waveView;

    RelativeLayout cancelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_car);
        // Registered here and unregistered in onDestroy, so onReceive gets String events only
        // while the screen exists.
        EventBus.getDefault().register(this);

        // Order matters. initMapAndData creates orderReq and pickerView, which initOrderData uses.
        // initOrderData creates routeSearch, which bindListeners then hooks up.
        bindViews();
        initMapAndData();
        initOrderData();
        bindListeners();
    }

    //初始化地图和控件对象
    private void initMapAndData() {
        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁止手势旋转
        uiSettings.setOverlookingGesturesEnabled(false);//禁止手势俯视移动

        orderReq = new OrderReq();
        unloadingPoints = new ArrayList<>();
        places = new ArrayList<>();

        //添加时间
        orderDate = new Date();
        pickerView = new com.bigkoo.pickerview.OptionsPickerView<String>(this);
        // The picker levels are built once from the clock at creation and are not rebuilt while
        // the screen stays open.
        initTimePicker(new Date());
    }

    //初始化时间选择器
    private void initTimePicker(Date now) {
        // First minute slot offered for today. The branches below set it to the current ten-minute
        // block plus 30, carrying into the next hour from :30 on. Example: 14:25 gives 14:50,
        // 14:47 gives 15:10, and 14:05 keeps 14:30.
        int minutes = 30;
        // Three day entries; their index, not their text, decides the date in onOptionsSelect.
        dayOptions.add("");
        dayOptions.add("");
        dayOptions.add("");

        //小时
        ArrayList<String> todayHours = new ArrayList<>();
        // The current hour and minute are read back by formatting to HH:mm and splitting on the
        // colon.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String date = simpleDateFormat.format(now);
        String[] split = date.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);

        //如果现在小于某个时间点就将时间往后推
        if (minute / 10 != 0) {
            if (minute / 10 == 1) {
                minutes = 40;
            } else if (minute / 10 == 2) {
                minutes = 50;
            } else if (minute / 10 == 3) {
                minutes = 0;
                hour += 1;
            } else if (minute / 10 == 4) {
                minutes = 10;
                hour += 1;
            } else if (minute / 10 == 5) {
                minutes = 20;
                hour += 1;
            } else if (minute / 10 == 6) {
                minutes = 30;
                hour += 1;
            } else {
                minutes = minute;
            }
        }
        Log.e("onCreate: ", "" + (hour + hour));

        // Today's hours start at the possibly advanced hour, so they may begin one hour after the
        // current one.
        for (int i = hour; i < 24; i++) {
            todayHours.add(i + "时");
        }

        ArrayList<String> tomorrowHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            tomorrowHours.add(i + "时");
        }

        ArrayList<String> dayAfterHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dayAfterHours.add(i + "时");
        }

        hourOptions.add(todayHours);
        hourOptions.add(tomorrowHours);
        hourOptions.add(dayAfterHours);

        ArrayList<ArrayList<String>> todayMinutes = new ArrayList<>();
        ArrayList<ArrayList<String>> tomorrowMinutes = new ArrayList<>();
        ArrayList<ArrayList<String>> dayAfterMinutes = new ArrayList<>();

        // Only today's first hour starts at the computed slot. Every later hour, and every hour of
        // the other two days, offers 0 to 50 in steps of 10.
        ArrayList<String> firstHourMinutes = new ArrayList<>();
        for (int i = minutes; i < 60; i += 10) {
            firstHourMinutes.add(i + "分");
        }
        todayMinutes.add(firstHourMinutes);

        // Starts at 1 because index 0 of today's hours already got the shortened minute list.
        for (int i = 1; i < todayHours.size(); i++) {
            ArrayList<String> mins = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                mins.add(j + "分");
            }
            todayMinutes.add(mins);
        }

        for (int i = 0; i < tomorrowHours.size(); i++) {
            ArrayList<String> mins = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                mins.add(j + "分");
            }
            tomorrowMinutes.add(mins);
        }

        for (int i = 0; i < dayAfterHours.size(); i++) {
            ArrayList<String> mins = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                mins.add(j + "分");
            }
            dayAfterMinutes.add(mins);
        }

        minuteOptions.add(todayMinutes);
        minuteOptions.add(tomorrowMinutes);
        minuteOptions.add(dayAfterMinutes);

        pickerView.setPicker(dayOptions, hourOptions, minuteOptions, true);
        //设置标签
        pickerView.setLabels("", "", "");
        pickerView.setSelectOptions(0, 0, 0);//默认选中第一项
    }

    private void bindListeners() {
        orderTypeGroup.setOnCheckedChangeListener(this);

        orderButton.setOnClickListener(this);

        //设置Route监听
        routeSearch.setOnGetRoutePlanResultListener(this);

        //隐藏缩放控件和比例尺
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
    }

    //查询价格
    private void requestFee() {
        // Without a network nothing happens and no loading indicator is shown. The reply goes to
        // OrderFeeResponseListener.
        if (NetworkUtil.isNetworkAvailable(this)) {
            //添加加载动画
            showLoading("");

            // The request is only sent while the activity is still alive.
            if (AppUtils.isActivityAlive(this)) {
                ServerApi.getOrderFee(this, "", province, city, area,
                        new OrderFeeResponseListener(this, OrderFeeResp.class, ""));
            }
        }
    }

    /**
     * 运费计算规则
     * 设默认里程数为a，起步价b，起步价以内时间单价x，默认里程以外的里程单价为y，远程费的远程里程数为c，远程费单价为z。
     1  不超过默认里程数收组合价：  组合价=b+路程时间×x
     2 超过默认里程数但不超过远程费用标准的里程数，收组合价：
     组合价=b+[(路程-a)×y]+路程时间×x
     3 超过远程费字段规定的里程后,超出{c}公里之后每公里运费加收{z}元   运费={b+[(路程-a)×y]+路程时间×x}+[（路程-c）×z]
     4  与最小收费做对比，如果上面算出的价格比最小收费还低，最终价格就按最小值收费
     */
    void calculateFee(com.melsabex.goodhost.bean.response.OrderFeeResp.TravelpriceBean travelprice) {
        //计算路程金额
        double kilometres = routeDistance / 1000;//路程的公里数
        // kilometres comes from routeDistance in metres, so the fee only means something after a
        // driving route result has arrived. Every rule value arrives as text and is parsed below;
        // a non-numeric value makes Double.parseDouble throw NumberFormatException.
        double fee = 0;
        Double startPrice = Double.parseDouble(travelprice.getStartprice());//起步价
        Double startMileage = Double.parseDouble(travelprice.getStartmileage());//默认里程数
        Double mileagePrice = Double.parseDouble(travelprice.getMileageprice());//里程单价
        Double farPrice = Double.parseDouble(travelprice.getFarprice());//远程单价
        Double farMileage = Double.parseDouble(travelprice.getFarmileage());//远程里程数
        Double timePrice = Double.parseDouble(travelprice.getTimeprice());//起步价以内的时间单价
        Double minPrice = Double.parseDouble(travelprice.getMinprice());//最低价格

        // Example with a = 5 km, b = 10, y = 2, x = 0.5, c = 20, z = 1 and a 25 km, 40 minute
        // route: the third branch gives 10 + 20×2 + 5×1 + 40×0.5 = 75. The same trip at 4 km takes
        // the first branch and gives 10 + 40×0.5 = 30.
        if (kilometres <= Double.parseDouble(travelprice.getStartmileage())) {
            fee = startPrice + routeMinutes * timePrice;
        } else if (startMileage < kilometres && kilometres <= farMileage) {
            fee = startPrice + (kilometres - startMileage) * mileagePrice + routeMinutes * timePrice;
        } else if (kilometres > farMileage) {
            fee = startPrice + (kilometres - startMileage) * mileagePrice + ((kilometres - farMileage) * farPrice) + routeMinutes * timePrice;
        }

        // minPrice is a floor, so the shown amount is the larger of the computed fee and minPrice.
        // Only the text view is updated; orderReq does not receive the price.
        if (fee < minPrice) {
            moneyText.setText(FormatUtils.formatDecimal(minPrice + ""));
        } else {
            moneyText.setText(FormatUtils.formatDecimal(fee + ""));
        }
    }

    /**
     * 填充订单数据
     */
    private void initOrderData() {
        orderReq.orderType = 2;
        //1：即刻用车，2：预约用车
        orderReq.orderType2 = 1;

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("");
        timeText.setText("" + format.format(orderDate));
        // Immediate orders start now, stored in startTime as epoch milliseconds in text.
        orderDate = Calendar.getInstance().getTime();
        orderReq.startTime = "" + orderDate.getTime();
        Intent intent = getIntent();
        location = intent.getParcelableExtra("location");

        //预约用车
        if (intent.getSerializableExtra("data") != null) {
            // Child 1 of the radio group is taken as the appointment button. setChecked does not
            // reach onCheckedChanged here, because that listener is only set later in
            // bindListeners. So the visibility, orderType2 and picker listeners are set by hand
            // just below.
            RadioButton button = (RadioButton) orderTypeGroup.getChildAt(1);
            button.setChecked(true);
            appointLayout.setVisibility(View.VISIBLE);

            orderReq.orderType2 = 2;
            pickerView.setOnoptionsSelectListener(this);
            appointLayout.setOnClickListener(this);

            // The preselected appointment moment and its display text both come from the caller's
            // extras.
            orderDate = (Date) intent.getSerializableExtra("data");
            orderReq.startTime = "" + orderDate.getTime();
            String time = intent.getStringExtra("time");
            Log.e("Order", time);
            timeText.setText(time);
        }

        // The place list extra must be present. When it has entries it needs at least two: index 0
        // is the loading point and index 1 the single unloading point.
        places = (List<SuggestionPlace>) intent.getSerializableExtra("place");
        if (places.size() > 0) {
            Log.e("placeList", "" + places.size());
            SuggestionPlace startPlace = new SuggestionPlace();
            startPlace = places.get(0);

            orderReq.startText = startPlace.getAddress();
            orderReq.startLat = startPlace.getLat();
            orderReq.startLng = startPlace.getLng();
            orderReq.startCity = startPlace.getCity();

            city = startPlace.getCity();
            province = startPlace.getProvince();
            area = startPlace.getArea();
            Log.e("Start", startPlace.getAddress());

            //收货点
            SuggestionPlace endPlace = new SuggestionPlace();
            endPlace = places.get(1);
            MyRouteResp.ValBean.UnloadingpointBean unloadingPointBean = new MyRouteResp.ValBean.UnloadingpointBean();
            unloadingPointBean.setLat(endPlace.getLat());
            unloadingPointBean.setLng(endPlace.getLng());
            unloadingPointBean.setPointtxt(endPlace.getAddress());
            unloadingPoints.add(unloadingPointBean);

            orderReq.endCity = endPlace.getCity();
            // The end fields are read back from the unloading point just built, so both start and
            // end trace to the place list.
            orderReq.endLat = unloadingPoints.get(0).getLat();
            orderReq.endLng = unloadingPoints.get(0).getLng();
            orderReq.endText = unloadingPoints.get(0).getPointtxt();
            orderReq.unloadingPoint = unloadingPoints;

            Log.e("End", unloadingPoints.get(0).getLat() + "  " + unloadingPoints.get(0).getLng());
        }

        //Route
        routeSearch = RoutePlanSearch.newInstance();
        startLatLng = new LatLng(Float.valueOf(orderReq.startLat), Float.valueOf(orderReq.startLng));
        endLatLng = new LatLng(Float.valueOf(orderReq.endLat), Float.valueOf(orderReq.endLng));

        PlanNode start = PlanNode.withLocation(startLatLng);
        PlanNode end = PlanNode.withLocation(endLatLng);

        routeSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(start).to(end).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));
    }

    private void bindViews() {
        orderTypeGroup = (RadioGroup) findViewById(R.id.order_car_rg);
        moneyText = (TextView) findViewById(R.id.order_car_money);
        appointLayout = (RelativeLayout) findViewById(R.id.order_car__rl1);
        orderButton = (RelativeLayout) findViewById(R.id.order_car);
        timeText = (TextView) findViewById(R.id.order_car_time);
        mapView = (MapView) findViewById(R.id.order_car_map);

        orderLayout = (LinearLayout) findViewById(R.id.order_car_order);
        cancelLayout = (RelativeLayout) findViewById(R.id.order_cancel);
        callDriverText = (TextView) findViewById(R.id.call_driver);
        waveView = (SeismicWaveView) findViewById(R.id.wave);
    }

    @Override
    public void onClick(View v) {
        // Handles both the picker row, which only gets this listener once appointment mode is
        // chosen, and the order button.
        switch (v.getId()) {
            //时间选择
            case R.id.order_car__rl1:
                pickerView.showAtLocation(timeText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.order_car:
                // Disabled before sending so a second tap cannot submit the same order twice. It
                // is re-enabled here only when there is no network.
                orderButton.setClickable(false);
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Log.e("orderReq", orderReq.toString());
                    // The server reply is handled by OrderResponseListener.
                    ServerApi.createOrder(this, orderReq, new OrderResponseListener(this, OrderResp.class, ""));
                } else {
                    orderButton.setClickable(true);
                }
                break;
        }
    }

    //获取定制消息
    @Subscribe(priority = 100)
    public void onReceive(String message) {
        // Messages are either this fixed cancellation text or JSON for DriverDetailsResp. Other
        // text that is not JSON of that shape can make Gson throw. The priority of 100 makes
        // EventBus deliver to this subscriber ahead of lower-priority ones on the same thread
        // mode.
        if (message.equals("订单取消成功")) {
            waveView.setVisibility(View.GONE);
            callDriverText.setVisibility(View.GONE);
        } else {
            Log.e("接收自定义消息", message);

            Gson gson = new Gson();
            DriverDetailsResp driverDetailsResp = gson.fromJson(message, DriverDetailsResp.class);
            Log.e("OrderID", driverDetailsResp.getOrderid());
            Log.e("OrderState", "" + driverDetailsResp.getOrderState());

            // Only state 1 for this screen's own orderId moves on. The route screen gets the
            // driver data, the order id and the whole orderReq, and finish removes this screen
            // from the back stack.
            if (driverDetailsResp.getOrderState() == 1 && driverDetailsResp.getOrderid().equals(orderId)) {
                DriverDetailsResp.DataBean data = driverDetailsResp.getData();
                Log.e("jsonData", data.toString());
                Intent intent = new Intent(this, RoutePlanActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("orderid", orderId);
                intent.putExtra("orderReq", orderReq);
                startActivity(intent);
                //关闭订单页
                finish();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Switching to now resets the start to the current moment. Switching to appointment only
        // shows the picker row and hooks its listeners, so startTime keeps its previous value
        // until a slot is picked.
        switch (checkedId) {
            //即刻用车
            case R.id.order_car_now:
                appointLayout.setVisibility(View.GONE);
                orderReq.orderType2 = 1;

                orderDate = Calendar.getInstance().getTime();
                orderReq.startTime = "" + orderDate.getTime();
                Log.e("data", "" + orderDate.getTime());
                break;
            //预约用车
            case R.id.order_car_appoint:
                appointLayout.setVisibility(View.VISIBLE);
                orderReq.orderType2 = 2;
                pickerView.setOnoptionsSelectListener(this);
                appointLayout.setOnClickListener(this);
                break;
        }
    }

    /**
     * Turns the three picked indexes into a concrete moment. The day index picks today, tomorrow
     * or the day after, and the hour and minute labels are appended to that date and parsed.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // From 23:30 on, today's hours run past 23 and its list is empty: there is no time to take.
        if (hourOptions.get(options1).isEmpty()) {
            return;
        }
        //选择的时间
        String time = dayOptions.get(options1) + " " + hourOptions.get(options1).get(options2) + minuteOptions.get(options1).get(options2).get(options3);
        // Example: day index 1 with labels 9时 and 30分 builds the next day's date, a space, then
        // 9时30分. The pattern parses this as 09:30 on that day. A failed parse leaves orderDate at
        // its previous value.
        if (options1 == 0) {
            Date today = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String todayStr = simpleDateFormat.format(today);

            String dateTime = todayStr + " " + hourOptions.get(options1).get(options2) + minuteOptions.get(options1).get(options2).get(options3);
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                orderDate = dateTimeFormat.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", dateTimeFormat.format(orderDate));
        } else if (options1 == 1) {
            Calendar date = Calendar.getInstance();
            Date today = date.getTime();
            // Calendar.add rolls the month and year over, so the next day is correct at the end of
            // a month.
            date.add(Calendar.DATE, 1);
            today = date.getTime();//明天的日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String todayStr = simpleDateFormat.format(today);

            String dateTime = todayStr + " " + hourOptions.get(options1).get(options2) + minuteOptions.get(options1).get(options2).get(options3);
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                orderDate = dateTimeFormat.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", dateTimeFormat.format(orderDate));
        } else if (options1 == 2) {
            Calendar date = Calendar.getInstance();
            Date today = date.getTime();
            date.add(Calendar.DATE, 2);
            today = date.getTime();//后天的日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Log.e("Data", simpleDateFormat.format(today));

            String todayStr = simpleDateFormat.format(today);

            String dateTime = todayStr + " " + hourOptions.get(options1).get(options2) + minuteOptions.get(options1).get(options2).get(options3);
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                orderDate = dateTimeFormat.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", dateTimeFormat.format(orderDate));
        }

        // 保存选择的时间戳
        this.orderReq.startTime = "" + orderDate.getTime();
        timeText.setText(time);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and ends the EventBus registration made in onCreate.
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error shows a toast and leaves distance, duration and price unset.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn and measured. The overlay uses CarRouteOverlay's
            // own start and end markers.
            DrivingRouteOverlay overlay = new CarRouteOverlay(baiduMap);
            routeOverlay = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();

            //计算路程金额
            routeDistance = result.getRouteLines().get(0).getDistance();//路程的米数
            Log.e("", "" + routeDistance);
            // Distance goes into the order as kilometres text before formatting; for example,
            // 12345 m becomes 12.345.
            orderReq.Start_EndDistance = FormatUtils.formatDecimal((routeDistance / 1000.0) + "");

            // The duration arrives in seconds and integer division truncates it, so 125 s counts
            // as 2 minutes.
            routeMinutes = result.getRouteLines().get(0).getDuration() / 60;//行车时间的分钟数
            Log.e("Time", "" + routeMinutes);

            //获取价格
            requestFee();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        // The title bar's back action opens the order list and closes this screen, rather than
        // only going back.
        return new OpenMyOrderListener();
    }

    //打开我的订单界面
    public class OpenMyOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MyOrderCarActivity.this, MyOrderActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Driving route overlay with this app's start and end marker images; the line colour stays the
     * library default.
     */
    private class CarRouteOverlay extends DrivingRouteOverlay {
        public CarRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.start);
        }

        @Override
        public int getLineColor() {
            return super.getLineColor();
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.end);
        }

        @Override
        public boolean onRouteNodeClick(int i) {
            // Returns true for every route node click and takes no further action.
            return true;
        }
    }
}
