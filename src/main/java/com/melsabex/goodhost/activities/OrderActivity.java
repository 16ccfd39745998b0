/*
 * Order-booking screen that gathers a start point, one or more unloading points, a goods type, a
 * car model, an order time and optional extra fees into an OrderReq, and shows a route-based
 * standard price and a total. Other screens return data through onActivityResult, keyed by request
 * code. Each result that changes the start, the points or the car model calls updateRoute.
 * updateRoute starts a driving search only once all of these are filled, and
 * onGetDrivingRouteResult turns the route distance into the price fields. The three-level time
 * picker built in initTimePicker feeds onOptionsSelect, which sets selectedTime and
 * orderReq.startTime.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.extra.ExtraFeeBean;
import com.melsabex.goodhost.bean.request.OrderFeeBean;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.bean.response.GoodTypeResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.bean.response.OrderFeeResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.FormatUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own route-search listener and time-picker selection listener; the many fields
 * without an access modifier (view lists, clickedIndex, orderReq) are open to other classes in
 * this package, such as the listener classes built with this activity.
 */
public class OrderActivity extends TitleBarActivity implements OnGetRoutePlanResultListener, OptionsPickerView.OnOptionsSelectListener {

    /**
     * order time
     */
    TextView timeText;
    /**
     * 从那里出发
     */
    private TextView startText;
    /**
     * 目的地
     */
    LinearLayout destinationContainer;
    /**
     * 新增收货地点
     */
    private TextView addLocationView;
    /**
     * 选择货物类型
     */
    private LinearLayout goodLayout;
    /**
     * Shows the goods name returned under request code 1133.
     */
    private TextView selectedGoodText;
    /**
     * 选择车型
     */
    private LinearLayout carCategoryLayout;
    /**
     * Shows the car model name returned under request code 1234.
     */
    private TextView selectedCarText;
    /**
     * 标准报价
     */
    EditText standardFeeEdit;
    /**
     * 额外的费用
     */
    LinearLayout feeContainer;
    /**
     * add fee text view
     */
    private TextView addFeeText;
    /**
     * confirm
     */
    TextView confirmText;
    /**
     * intent中定位的数据
     */
    BDLocation location;
    /**
     * 点击具体某一个下单点
     */
    int clickedIndex;
    /**
     * selected order time
     */
    private Date selectedTime;
    /**
     * 时间的弹出框对象
     */
    OptionsPickerView timePicker;

    int selectedIndex;

    /**
     * 计价所需的数据
     */
    private OrderFeeBean orderFee = new OrderFeeBean();
    /**
     * Rebuilt from orderReq's coordinate strings on every updateRoute call that reaches the
     * search.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * A new instance is created by each search in updateRoute.
     */
    private RoutePlanSearch routeSearch;
    /**
     * destination view list
     */
    List<View> destinationViews = new ArrayList<>();
    /**
     * 拿到定位到的下单点进行设置，刚进来初始化之后
     */
    OrderReq orderReq = new OrderReq();
    /**
     * Shows the standard price plus the sum of extra fees, prefixed with ￥.
     */
    TextView totalPriceText;
    /**
     * Last standard price computed from a route result; stays 0.0 until the first successful
     * driving search.
     */
    private double allTotalCost = 0.0;
    /**
     * Picker tiers: day labels, then hours per day, then minute lists per day and hour; for each
     * day the hour list and the minute list must have the same length so one hour index works in
     * both.
     */
    private ArrayList<String> dayOptions = new ArrayList<>();
    private ArrayList<ArrayList<String>> hourOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> minuteOptions = new ArrayList<>();

    /**
     * Inflated fee rows in the same order as extraFees, so a row's position found by
     * indexOfFeeView also indexes its bean.
     */
    List<View> feeViews = new ArrayList<>();

    /**
     * One bean per fee row, written by the row's text watchers and read by checkExtraFees and
     * sumExtraFees.
     */
    ArrayList<ExtraFeeBean> extraFees = new ArrayList<>();

    //将途径点放置到里面，方便为ArrayList对象赋值附空
    private List<PlanNode> stopNode = new ArrayList<>();
    /**
     * Holds the point being rendered while destination rows are rebuilt from a saved route.
     */
    private MyRouteResp.ValBean.UnloadingpointBean itemNode;

    /**
     * Point list of the last saved route chosen under request 512; null until then, and kept in
     * step with single-point edits from request 3096 when the index falls inside it.
     */
    List<MyRouteResp.ValBean.UnloadingpointBean> item;

    /**
     * The calls below must keep this order: bindViews fills the view fields that initDefaultState
     * writes to, and initTimePicker creates timePicker before setListeners registers this activity
     * on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        //获取定位点
        location = getIntent().getParcelableExtra("location");
        //init views
        bindViews();
        //set default state
        initDefaultState();
        //init time picker data
        initTimePicker();
        //set listener to views
        setListeners();
    }


    /**
     * init time picker data
     */
    private void initTimePicker() {
        //时间选择器
        timePicker = new OptionsPickerView(this);
        //选项1
        dayOptions.add("今天");
        // The three day labels map to dayIndex 0, 1 and 2 in onOptionsSelect, meaning today plus
        // 0, 1 or 2 days.
        dayOptions.add("明天");
        dayOptions.add("后天");
        //选项2
        ArrayList<String> todayHours = new ArrayList<>();
        // The current time is formatted as HH:mm and split to get integer hour and minute values.
        Date now = new Date();
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
        String nowText = hourMinuteFormat.format(now);

        String[] split = nowText.split(":");
        String hourString = split[0];
        String minuteString = split[1];
        Integer hour = Integer.parseInt(hourString);
        Integer minute = Integer.parseInt(minuteString);
        // first selectable minute of today, rounded up by ten-minute steps
        int startMinute = 30;
        // minute / 10 is the current ten-minute block, 0 to 5 for a clock minute; each block maps
        // to the mark twenty to thirty minutes later, carrying into the next hour from block 3 on;
        // at 14:47 the block is 4, so today's first slot becomes 15时10分.
        if (minute / 10 == 0) {
            startMinute = 30;
        } else if (minute / 10 == 1) {
            startMinute = 40;
        } else if (minute / 10 == 2) {
            startMinute = 50;
        } else if (minute / 10 == 3) {
            startMinute = 0;
            hour += 1;
        } else if (minute / 10 == 4) {
            startMinute = 10;
            hour += 1;
        } else if (minute / 10 == 5) {
            startMinute = 20;
            hour += 1;
        } else if (minute / 10 == 6) {
            hour += 1;
        } else {
            startMinute = minute;
        }
        Log.e("onCreate: ", "" + (hour + hour));
        // Today's hours run from the rounded hour up to 23. When the rounding pushes hour to 24
        // (for example at 23:35), this list ends up empty and onOptionsSelect ignores that day.
        for (; hour < 24; hour++) {
            todayHours.add(hour + "时");
        }
        // Tomorrow and the day after always offer all 24 hours, 0时 to 23时.
        ArrayList<String> tomorrowHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            tomorrowHours.add(i + "时");
        }

        ArrayList<String> dayAfterHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dayAfterHours.add(i + "时");
        }

        // Added in the same order as dayOptions so dayIndex selects the matching hour list.
        hourOptions.add(todayHours);
        hourOptions.add(tomorrowHours);
        hourOptions.add(dayAfterHours);
        //选项3
        ArrayList<ArrayList<String>> todayMinutes = new ArrayList<>();
        ArrayList<ArrayList<String>> tomorrowMinutes = new ArrayList<>();
        ArrayList<ArrayList<String>> dayAfterMinutes = new ArrayList<>();

        // Only the first hour of today starts at startMinute; with startMinute 10 it holds 10分 to
        // 50分, five entries.
        ArrayList<String> firstHourMinutes = new ArrayList<>();
        for (int i = startMinute; i < 60; i += 10) {
            firstHourMinutes.add(i + "分");
        }
        todayMinutes.add(firstHourMinutes);
        // This loop starts at 1 because index 0 was filled just above. todayMinutes must have
        // exactly one entry per entry of todayHours, so the picker's hour index also selects the
        // right minute list.
        for (int i = 1; i < todayHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                hourMinutes.add(j + "分");
            }
            todayMinutes.add(hourMinutes);
        }
        // Every hour of tomorrow and the day after gets the full six slots, 0分 to 50分.
        for (int i = 0; i < tomorrowHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                hourMinutes.add(j + "分");
            }
            tomorrowMinutes.add(hourMinutes);
        }
        for (int i = 0; i < dayAfterHours.size(); i++) {
            ArrayList<String> hourMinutes = new ArrayList<>();
            for (int j = 0; j < 60; j += 10) {
                hourMinutes.add(j + "分");
            }
            dayAfterMinutes.add(hourMinutes);
        }

        minuteOptions.add(todayMinutes);
        minuteOptions.add(tomorrowMinutes);
        minuteOptions.add(dayAfterMinutes);

        //三级联动效果
        timePicker.setPicker(dayOptions, hourOptions, minuteOptions, true);
        //设置选择的三级单位
        timePicker.setLabels("", "", "");
        timePicker.setSelectOptions(0, 0, 0);//初始化默认选中项
    }


    /**
     * init views
     */
    private void bindViews() {
        timeText = (TextView) findViewById(R.id.time);
        startText = (TextView) findViewById(R.id.start);
        destinationContainer = (LinearLayout) findViewById(R.id.container);
        addLocationView = (TextView) findViewById(R.id.addLocation);
        goodLayout = (LinearLayout) findViewById(R.id.good);
        selectedGoodText = (TextView) findViewById(R.id.selected_good);
        carCategoryLayout = (LinearLayout) findViewById(R.id.car_category_layout);
        selectedCarText = (TextView) findViewById(R.id.selected_car_category);
        standardFeeEdit = (EditText) findViewById(R.id.standard_fee);
        feeContainer = (LinearLayout) findViewById(R.id.feeContainer);
        addFeeText = (TextView) findViewById(R.id.addFee);
        confirmText = (TextView) findViewById(R.id.confirm);
        totalPriceText = (TextView) findViewById(R.id.totalPriceTV);
        confirmText.setClickable(true);
    }

    /**
     * 默认初始化一个地址
     */
    private void initDefaultState() {
        //设置默认下单时间
        selectedTime = new Date();
        //get current time
        Date date = Calendar.getInstance().getTime();
        // The label shows the current time as HH时mm分, while startTime is sent as epoch
        // milliseconds in text form.
        SimpleDateFormat format = new SimpleDateFormat("HH时mm分");
        String currentTime = format.format(date);
        timeText.setText("今天" + " " + currentTime);
        orderReq.startTime = date.getTime() + "";

        //从上一个页面跳转获取到的定位点信息，可能为空
        if (location != null) {
            // The start address is the province, city, district and street joined without
            // separators; coordinates are stored as strings.
            startText.setText(location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet());
            orderReq.startText = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet();
            orderReq.startLat = location.getLatitude() + "";
            orderReq.startLng = location.getLongitude() + "";

        }

//默认初始化一个地址
        View destinationView = LayoutInflater.from(this).inflate(R.layout.order_destination, null);
        destinationViews.add(destinationView);
        destinationContainer.addView(destinationView);
        // 将默认初始化的收货地址的实体 new 出来，添加到listUnloading中
        MyRouteResp.ValBean.UnloadingpointBean point = new MyRouteResp.ValBean.UnloadingpointBean();
        orderReq.unloadingPoint.add(point);


        //default fee view
        View feeView = View.inflate(this, R.layout.order_fee, null);

        feeContainer.addView(feeView);
        // create new model
        ExtraFeeBean bean = new ExtraFeeBean();
        extraFees.add(bean);
        feeViews.add(feeView);
        // create new req
        OrderReq.extraBean orderExtra = new OrderReq.extraBean();
        orderReq.extraBeanList.add(orderExtra);
        // Relies on the fee row just added being the container's first child.
        EditText text = (EditText) feeContainer.getChildAt(0).findViewById(R.id.extraService);
        bean.setName(text.getText().toString());
        EditText extraFeeText = (EditText) feeContainer.getChildAt(0).findViewById(R.id.extraFee);
        //add event
        text.addTextChangedListener(new ExtraNameWatcher(this, bean, orderExtra));
        extraFeeText.addTextChangedListener(new OrderExtraFeeWatcher(this, bean, orderExtra));


    }

    /**
     * set onClickListener to views
     */
    private void setListeners() {
        //popupMenu显示日期需要的信息
        timeText.setOnClickListener(new ShowPopupClickListener(this));
        // Picker selections arrive in onOptionsSelect.
        timePicker.setOnoptionsSelectListener(this);
        //add start point
        startText.setOnClickListener(new LocateTargetClickListener(this));
        //总价格
        standardFeeEdit.addTextChangedListener(new PriceTextWatcher(this));

        //add end point
        destinationContainer.getChildAt(0).setOnClickListener(new EndPointClickListener(this));

        // confirm order
        confirmText.setOnClickListener(new SubmitOrderClickListener(this));

        //add destination
        addLocationView.setOnClickListener(new AddDestinationClickListener(this));
        //跳转到车型列表
        carCategoryLayout.setOnClickListener(new CarBrandClickListener(this));
        //货物
        goodLayout.setOnClickListener(new GoodTypeClickListener(this));

        // 增加额外的费用
        addFeeText.setOnClickListener(new AddExtraFeeClickListener(this));

    }


    /**
     * check wether extra fees are valid or not
     *
     * @return the order integrity
     */
    final boolean checkExtraFees() {
        Log.e("EX", extraFees.toString());
        // With two or more rows, every row needs both a name and an amount; the first gap found is
        // reported with its 1-based position, so a second row with no amount gives 请输入第2个服务费用.
        if (extraFees.size() > 1) {
            //两个以上输入框
            for (int i = 0; i < extraFees.size(); i++) {
                if (EmptyChecker.isNullOrEmpty(extraFees.get(i).getName())) {
                    Toast.makeText(this, "请输入第" + (i + 1) + "个服务名称", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (EmptyChecker.isNullOrEmpty(extraFees.get(i).getMoney())) {
                    Toast.makeText(this, "请输入第" + (i + 1) + "个服务费用", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else if (extraFees.size() == 1) {
            //只有一个输入框
            if (EmptyChecker.isNullOrEmpty(extraFees.get(0).getMoney()) && EmptyChecker.isNullOrEmpty(extraFees.get(0))) {
                //什么也没有输入，不管啊
                return true;
            } else if (EmptyChecker.isNullOrEmpty(extraFees.get(0).getMoney()) && !EmptyChecker.isNullOrEmpty(extraFees.get(0).getName())) {
                Toast.makeText(this, "输入第1个服务费用", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!EmptyChecker.isNullOrEmpty(extraFees.get(0).getMoney()) && EmptyChecker.isNullOrEmpty(extraFees.get(0).getName())) {
                Toast.makeText(this, "输入第1个服务名称", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * add up all fees
     *
     * @return the sum of fee
     */
    final double sumExtraFees() {
        // Amounts are parsed with Double.parseDouble; rows with 12.5 and 3 give 15.5.
        double sum = 0;
        for (int i = 0; i < extraFees.size(); i++) {
            // Rows with a null or empty amount, or only a decimal point, count as zero.
            if (extraFees.get(i).getMoney() != null && !extraFees.get(i).getMoney().equals("") && !extraFees.get(i).getMoney().equals(".")) {
                sum += Double.parseDouble(extraFees.get(i).getMoney());
            }
        }
        return sum;
    }


    /**
     * check wethe input is valid or not
     * 一定要选择货物的类型还有车型
     *
     * @return the order integrity
     */
    final boolean checkOrderInputs() {
        //check wethe unloading point complete or not
        List<MyRouteResp.ValBean.UnloadingpointBean> unloadingPoint = orderReq.unloadingPoint;
        Log.e("bean", unloadingPoint.toString());
        for (MyRouteResp.ValBean.UnloadingpointBean bean : unloadingPoint) {
            if (bean.getPointtxt() == null) {
                Toast.makeText(this, "请将收货地点填写完整", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        //check wether a good type or not
        if (EmptyChecker.isNullOrEmpty(orderReq.GoodsId)) {
            Toast.makeText(this, "请选择货物类型", Toast.LENGTH_SHORT).show();
            return false;
            //check car brand
        } else if (EmptyChecker.isNullOrEmpty(orderReq.carModel)) {
            Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Title bar hooks: the page title, the back action, and a right-hand 常用路线 button handled by
     * SavedRouteClickListener.
     */
    @Override
    public String getPageTitle() {
        return "约车";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    public String getRightText() {
        return "常用路线";
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new SavedRouteClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored when AppUtils.isActivityAlive reports that this activity is no
        // longer alive.
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        // Every branch reads extras from data, so a result without data is dropped.
        if (data == null) {
            return;
        }
        // Request 512 brings a saved route: it replaces the start point and, when the route has
        // points, every destination row.
        if (requestCode == 512 && resultCode == RESULT_OK) {
            //得到路线点信息
            MyRouteResp.ValBean val = (MyRouteResp.ValBean) data.getSerializableExtra("data");
            orderReq.startText = val.getStarttxt();
            orderReq.startLat = val.getStartlat();
            orderReq.startLng = val.getStartlng();
            startText.setText(orderReq.startText);

            // unloading point
            item = val.getUnloadingpoint();
            // With a null or empty point list the new start is shown but the destinations stay as
            // they were and no new search is started.
            if (item != null && item.size() > 0) {
                //得到的新的收货地址，将原来的orderReq中的地址id全部移除，添加新的地址
                orderReq.unloadingPoint.clear();
                orderReq.unloadingPoint.addAll(item);

                // clear all
                destinationViews.clear();
                // Removing child 0 once per original child empties the container; removing child i
                // instead would skip views as the remaining children shift down.
                int childCount = destinationContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    destinationContainer.removeView(destinationContainer.getChildAt(0));
                }

                // add destination views from route
                for (int i = 0; i < item.size(); i++) {
                    // Each rebuilt row shows its point text in its first child TextView, or 暂未设置
                    // when the text is null or empty.
                    View view = LayoutInflater.from(this).inflate(R.layout.order_destination, null);
                    destinationContainer.addView(view);
                    destinationViews.add(view);
                    Log.e("Size", destinationViews.size() + "");
                    //遍历设置文本点
                    itemNode = item.get(i);

                    if (EmptyChecker.isNullOrEmpty(itemNode.getPointtxt())) {
                        ((TextView) ((LinearLayout) view).getChildAt(0)).setText("暂未设置");
                    } else {
                        ((TextView) ((LinearLayout) view).getChildAt(0)).setText(itemNode.getPointtxt());
                    }
                    // click event
                    view.setOnClickListener(new UnloadingPointClickListener(this, view));
                    // long click event
                    view.setOnLongClickListener(new UnloadingPointLongClickListener(this, view));
                }
                //刷新路线
                updateRoute();
            }
        } else if (requestCode == 3096 && resultCode == RESULT_OK) {
            //再次进入地址列表
            MyRouteResp.ValBean.UnloadingpointBean extra = (MyRouteResp.ValBean.UnloadingpointBean) data.getSerializableExtra("data");
            String pointtxtExtra = "";
            if (extra != null) {
                pointtxtExtra = extra.getPointtxt();
            }
            ((TextView) ((LinearLayout) destinationContainer.getChildAt(clickedIndex)).getChildAt(0)).setText(pointtxtExtra);
            orderReq.unloadingPoint.set(clickedIndex, extra);
            // Keeps the saved-route list matching the request when the edited row exists in it.
            if (item != null && clickedIndex < item.size()) {
                item.set(clickedIndex, extra);
            }
            Log.e("bean", clickedIndex + "");
            Log.e("bean", orderReq.unloadingPoint.toString() + "aaa");

            updateRoute();
        } else if (requestCode == 1234 && resultCode == RESULT_OK) {
            // Request 1234 sets the car model and copies its fare parameters into orderFee, then
            // prices the route again.
            OrderFeeResp.TravelpriceBean extra = (OrderFeeResp.TravelpriceBean) data.getSerializableExtra("data");
            selectedCarText.setText(extra.getModelname());
            orderReq.carModel = extra.getModelid();
            //计算价格
            orderFee.setStartMilage(extra.getStartmileage());
            orderFee.setStartPrice(extra.getStartprice());
            orderFee.setMilagePrice(extra.getMileageprice());
            orderFee.setFarMilage(extra.getFarmileage());
            orderFee.setFarPrice(extra.getFarprice());

            updateRoute();
        } else if (requestCode == 1133 && resultCode == RESULT_OK) {
            // Request 1133 sets only the goods type; the price does not depend on it, so no new
            // search is made.
            GoodTypeResp.ComGoodsBean extra = (GoodTypeResp.ComGoodsBean) data.getSerializableExtra("data");
            selectedGoodText.setText(extra.getGoodsname());
            orderReq.GoodsId = extra.getGoodsid();
        } else if (requestCode == 1024 && resultCode == RESULT_OK) {
            //定位跳转到此页面的startText设置数据
            String address = data.getStringExtra("Address");
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            startText.setText(address);
            orderReq.startText = address;
            orderReq.startLat = lat;
            orderReq.startLng = lng;


            updateRoute();
        }
    }

    /**
     * 当传过来一个destinationView，目的地的控件，对照本地之前的List<views>获取位置index
     *
     * @param view the current view
     * @return the correct index
     */
    int indexOfDestination(View view) {
        // Matches by object identity against the tracked rows and returns -1 when the view is not
        // among them.
        Log.e("Size1", destinationViews.size() + "");
        for (int i = 0; i < destinationViews.size(); i++) {
            if (view == destinationViews.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * get index of specified point in fee list
     *
     * @param view the specified view
     * @return the element's index
     */
    final int indexOfFeeView(View view) {
        // Matches by object identity and returns -1 for a view that is not a tracked fee row.
        for (int i = 0; i < feeViews.size(); i++) {
            if (view == feeViews.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * update the price data of route
     */
    final void updateRoute() {
        // Cleared first so waypoints from an earlier search do not pile up.
        stopNode.clear();
        // build request
        if (!EmptyChecker.isNullOrEmpty(orderReq.startText)) {
            List<MyRouteResp.ValBean.UnloadingpointBean> list = orderReq.unloadingPoint;

            // check unloading point
            for (MyRouteResp.ValBean.UnloadingpointBean bean : list) {
                if (bean.getPointtxt() == null) {
                    return;
                }
            }
            //check car brand
            if (!EmptyChecker.isNullOrEmpty(orderReq.carModel)) {
                // 计算路径
                int size = list.size();
                // Coordinate strings are parsed with Float.valueOf and then widened to double for
                // LatLng.
                startLatLng = new LatLng(Float.valueOf(orderReq.startLat), Float.valueOf(orderReq.startLng));
                // The last unloading point is the route's end.
                endLatLng = new LatLng(Float.valueOf(list.get(size - 1).getLat()), Float.valueOf(list.get(size - 1).getLng()));

                // build request
                //如果list的大小为1，则就没有途径点，直接是起点终点然后查询距离，如果list的大小大于1，则需要设置途径点
                //将list的所有点取出，除了list中的最后一个点，其它的都放到查询途径点中。最后一个点是终点.
                if (list.size() > 1) {
                    //循环添加PlanNode对象到nodeslist，但是要注意只能到list的长度减一的哪一个地方
                    for (int i = 0; i < list.size() - 1; i++) {
                        Log.e("SIZE", list.size() + "");
                        PlanNode element = PlanNode.withLocation(new LatLng(Float.valueOf(list.get(i).getLat()), Float.valueOf(list.get(i).getLng())));
                        stopNode.add(element);
                    }
                }
                // search
                routeSearch = RoutePlanSearch.newInstance();
                PlanNode startNode = PlanNode.withLocation(startLatLng);
                PlanNode endNode = PlanNode.withLocation(endLatLng);

                routeSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(startNode)
                        .to(endNode)
                        .passBy(stopNode)
                        .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));

                routeSearch.setOnGetRoutePlanResultListener(this);
            }
        }
    }

    /**
     * the time picker's selection: day, hour and minute
     */
    @Override
    public void onOptionsSelect(int dayIndex, int hourIndex, int minuteIndex) {
        // Today has no hours when rounding pushed the start past 23时; the selection is then
        // ignored and the order time stays as it was.
        if (hourOptions.get(dayIndex).isEmpty()) {
            return;
        }
        // Display text such as 明天 9时30分, built from the same three labels used below.
        String selectedText = dayOptions.get(dayIndex) + " " + hourOptions.get(dayIndex).get(hourIndex)
                + minuteOptions.get(dayIndex).get(hourIndex).get(minuteIndex);
        if (dayIndex == 0) {
            //今天
            Date today = Calendar.getInstance().getTime();
            // The date text plus the hour and minute labels is parsed with the yyyy-MM-dd HH时mm分
            // pattern; single-digit labels such as 9时 still parse because 时 and 分 end each number.
            String dayString = new SimpleDateFormat("yyyy-MM-dd").format(today);
            StringBuilder builder = new StringBuilder().append(dayString).append(" ")
                    .append(hourOptions.get(dayIndex).get(hourIndex))
                    .append(minuteOptions.get(dayIndex).get(hourIndex).get(minuteIndex));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                selectedTime = format.parse(builder.toString());
            } catch (ParseException e) {
                // When parsing fails, selectedTime keeps its earlier value, which is still written
                // to the request below.
                e.printStackTrace();
            }
            Log.e("Time", format.format(selectedTime));
        } else if (dayIndex == 1) {
            //明天
            Calendar calendar = Calendar.getInstance();
            calendar.getTime();
            // Calendar.add rolls into the next month or year when needed.
            calendar.add(Calendar.DATE, 1);
            Date tomorrow = calendar.getTime();
            String dayString = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
            StringBuilder builder = new StringBuilder().append(dayString).append(" ")
                    .append(hourOptions.get(dayIndex).get(hourIndex))
                    .append(minuteOptions.get(dayIndex).get(hourIndex).get(minuteIndex));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                selectedTime = format.parse(builder.toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", format.format(selectedTime));
        } else if (dayIndex == 2) {
            //后天
            Calendar calendar = Calendar.getInstance();
            calendar.getTime();
            calendar.add(Calendar.DATE, 2);
            Date dayAfterTomorrow = calendar.getTime();
            DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            Log.e("Data", dayFormat.format(dayAfterTomorrow));
            String dayString = dayFormat.format(dayAfterTomorrow);
            StringBuilder builder = new StringBuilder().append(dayString).append(" ")
                    .append(hourOptions.get(dayIndex).get(hourIndex))
                    .append(minuteOptions.get(dayIndex).get(hourIndex).get(minuteIndex));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH时mm分");
            try {
                selectedTime = format.parse(builder.toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("Time", format.format(selectedTime));
        }
        // Sent as epoch milliseconds in text form, the same form initDefaultState uses.
        orderReq.startTime = "" + selectedTime.getTime();
        timeText.setText(selectedText);
    }

    /**
     * Only driving searches are issued, so this and the other non-driving callbacks do nothing.
     */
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
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result or any error shows a toast; a null result stops here, and results with an
        // error fall through without changing any price.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未找到结果
            Toast.makeText(OrderActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            if (drivingRouteResult == null) {
                return;
            }
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起点或终点有歧义，需要选择具体的城市列表或地址列表
        } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
            // The first route line's distance is in metres, so 12345 m becomes 12.345 km.
            double dis = routeLines.get(0).getDistance();
            double km = dis / 1000f;
            Log.e("TAG", "约车计算总公里数：" + km);
            orderFee.setTotalMilage(km + "");
            //标准价格
            allTotalCost = AppUtils.calculateOrderFee(orderFee);
            //发送给服务器的 标准价格

            String costString = FormatUtils.formatMoney(allTotalCost + "");
            // Setting this text also fires the PriceTextWatcher attached in setListeners.
            standardFeeEdit.setText(costString);
            orderReq.OrderCost = costString;

            //total fee
            double totalFee = allTotalCost + sumExtraFees();
            String formattedTotalFee = FormatUtils.formatMoney(totalFee + "");
            totalPriceText.setText("￥ " + formattedTotalFee);

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

}
