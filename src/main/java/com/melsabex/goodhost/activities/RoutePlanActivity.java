/*
 * Tracks the driver for one order on a map. On create it registers for EventBus string events and
 * reads the driver, order id and OrderReq from the Intent. It then asks for a driving route
 * between the order's start and end, fetches the driver position once and schedules message 1024
 * on RoutePlanHandler after refreshDelay milliseconds. Position replies reach showDriverPosition,
 * which keeps a single driver marker on the map. Pushed order-state messages switch the header
 * (3), open payment (4) or show a cancellation dialog (6). onDestroy unregisters the subscriber
 * and releases the search and map.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.bean.response.DriverDetailsResp;
import com.melsabex.goodhost.bean.response.DriverPositionResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.StartActivityListener;
import com.melsabex.goodhost.util.NetworkUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RoutePlanActivity extends TitleBarActivity implements View.OnClickListener,OnGetRoutePlanResultListener {
    private RelativeLayout quitButton;
    private RoutePlanSearch routeSearch;
    private OverlayManager routeOverlay;
    private BaiduMap baiduMap;
    private ImageView telButton;
    private TextView driverNameView;
    private TextView titleText;
    private RoundedImageView driverHeadView;
    private LinearLayout headLayout;
    private MapView mapView;
    private LinearLayout driverDetailsLayout;
    private RoundedImageView popDriverHead;
    private TextView popDriverName;
    private TextView popDriverBrand;
    private TextView popDriverPlate;
    private LinearLayout backButton;
    private OrderReq orderReq;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private String orderId;

    /**
     * Reused for each position update; only its icon, rotation and position change.
     */
    private MarkerOptions driverMarkerOptions;
    private Marker driverMarker;
    /**
     * Milliseconds before message 1024 is delivered to handler.
     */
    int refreshDelay = 2000;
    boolean isLoaded = true;
    Handler handler = new RoutePlanHandler(this);
    /**
     * Set to false in onDestroy after the map is released.
     */
    Boolean isActive = true;
    private DriverDetailsResp.DataBean driverData = new DriverDetailsResp.DataBean();
    /**
     * Cleared when a state-3 message arrives.
     */
    private boolean isTracking=true;//是否正在跟踪司机的位置
    /**
     * Set to 6 by onReceive when the driver cancels this order; onClick reads it to choose between
     * the cancellation dialog and the cancel-reason screen.
     */
    private int orderStatus;
    private AlertDialog cancelDialog;

    /**
     * initRouteData must run before bindClickListeners and loadDriverPosition, because it creates
     * routeSearch and fills driverData. It also replaces the empty OrderReq that initMapView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plan);
        // Paired with the unregister in onDestroy; without it onReceive never gets events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        findViews();
        initMapView();
        initRouteData();
        bindClickListeners();
        //启动定时Handler
        loadDriverPosition();
        // The first position request goes out at once; the delayed message follows refreshDelay ms
        // later.
        handler.sendEmptyMessageDelayed(1024, refreshDelay);
    }



    /**
     * Receives every String posted on the default EventBus, with subscriber priority 99. Each one
     * is parsed as JSON into DriverDetailsResp, so the Gson parse must succeed for every String
     * posted on the bus.
     */
    @org.greenrobot.eventbus.Subscribe(priority = 99)
    public void onReceive(String info){
        Log.e("接收自定义消息",info);
        DriverDetailsResp resp = new Gson().fromJson(info, DriverDetailsResp.class);
        Log.e("orderState",""+resp.getOrderState());
        // State 3 hides the driver details panel and shows the header; this state does not check
        // the order id.
        if(resp.getOrderState()==3){
            isTracking=false;
            headLayout.setVisibility(View.VISIBLE);
            driverDetailsLayout.setVisibility(View.GONE);

        }else  if(resp.getOrderState()==4){
            Log.e("orderID",resp.getOrderid()+"   "+orderId);
            // States 4 and 6 act only when the message's order id equals the one this screen was
            // opened with.
            if(resp.getOrderid().equals(orderId)){
                String driverId = resp.getUser1id();
                // Falls back to "" when no user id is stored in preferences.
                String userId = MyApplication.getInstance().getPreferences().getString("user_id", "");
                String baseExpensesall = resp.getBaseExpensesall();
                String ordernum = resp.getOrderid();
                Intent intent = new Intent(RoutePlanActivity.this, PayActivity.class);
                intent.putExtra("user1id",driverId);
                intent.putExtra("user2id",userId);
                intent.putExtra("ordernum",ordernum);
                intent.putExtra("amount",baseExpensesall);
                startActivity(intent);
                finish();
            }

        }else if(resp.getOrderState()==6){
            if(resp.getOrderid().equals(orderId)){
                // Remembering the state means a later tap on the quit button shows this same
                // dialog instead of the cancel-reason screen.
                orderStatus=6;
                View view = View.inflate(this, R.layout.siji_cancel, null);
                cancelDialog  = new AlertDialog.Builder(this).create();
                cancelDialog.setView(view);
                cancelDialog.show();
                ((Button) view.findViewById(R.id.dialog_ok)).setOnClickListener(new RoutePlanHomeClickListener(this));
            }

        }

    }

    /**
     * Does nothing when offline; otherwise asks the server for the position of driverData's user
     * id, and the callback delivers it.
     */
    final void loadDriverPosition(){
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }

        // The empty-string concatenation turns the user id into the String the API takes.
        ServerApi.getDriverPosition(this,""+driverData.getUserId(),
                new RoutePlanPositionCallback(this, DriverPositionResp.class,"司机实时位置 "));
    }

    /**
     * Returns early if the activity is no longer alive, because the map may already be released.
     */
    void showDriverPosition(DriverPositionResp position) {
        if(!AppUtils.isActivityAlive(this)){
            return;
        }
        // Only the first entry is used, so the list must not be empty.
        List<DriverPositionResp.DataBean> data = position.getData();
        // The old marker is removed before adding the new one, so at most one driver marker is on
        // the map.
        if(driverMarker!=null){
            //清除之前的标志
            driverMarker.remove();
        }
        if(driverMarkerOptions ==null){
            driverMarkerOptions =new MarkerOptions();
        }
        LatLng driverLatLng = new LatLng(data.get(0).getBaiduLAT(),data.get(0).getBaiduLNG());
        Log.e("LAT",""+data.get(0).getBaiduLAT());
        Log.e("LNG",""+data.get(0).getBaiduLNG());
        // The icon depends on the vehicle's ACC status, and the marker is rotated by the negated
        // direction; a direction of 90 gives rotate(-90).
        driverMarkerOptions.icon(data.get(0).isObdStatus_acc() ? BitmapDescriptorFactory.fromResource(R.mipmap.ignition)
                : BitmapDescriptorFactory.fromResource(R.mipmap.ignitions)) .rotate(-data.get(0).getDirection()).position(driverLatLng);
        driverMarker = (Marker) (baiduMap.addOverlay(driverMarkerOptions));
        //把地图的视角移到司机的位置

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Bounds built from one point, so the update centres the map on the driver rather than
        // fitting an area.
        builder.include(driverLatLng);
        LatLngBounds latlngBounds = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latlngBounds));


    }


    /**
     * Reads the driver, order id and OrderReq from the Intent, fills both driver views and starts
     * the route search.
     */
    private void initRouteData() {
        Intent intent = getIntent();
        driverData = (DriverDetailsResp.DataBean) intent.getSerializableExtra("data");
        orderId = intent.getStringExtra("orderid");

        Log.e("orderID",orderId);
        orderReq = (OrderReq) intent.getSerializableExtra("orderReq");
        // Coordinates are parsed as Float, so a non-numeric string throws NumberFormatException
        // and precision is cut to float.
        startLatLng = new LatLng(Float.valueOf(orderReq.startLat), Float.valueOf(orderReq.startLng));
        endLatLng = new LatLng(Float.valueOf(orderReq.endLat), Float.valueOf(orderReq.endLng));

        popDriverName.setText(driverData.getUserName());
        popDriverBrand.setText(driverData.getBrand());
        popDriverPlate.setText(driverData.getCarNum());
        if (driverData.getCarHeadImg() != null)
            com.squareup.picasso.Picasso.with(this).load(ApiUrls.baseUrl() + driverData.getUserHeadImg()).error(R.mipmap.icon_head).into(popDriverHead);

        routeSearch = RoutePlanSearch.newInstance();
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);

        // Requests a route that puts travel time first; the result is delivered to
        // onGetDrivingRouteResult.
        routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));

        driverNameView.setText(driverData.getUserName());
        if (driverData.getCarHeadImg() != null)
            com.squareup.picasso.Picasso.with(this).load(ApiUrls.baseUrl() + driverData.getUserHeadImg()).error(R.mipmap.icon_head).into(driverHeadView);
    }

    /**
     * The route listener is attached to the routeSearch that initRouteData created, so this must
     * run after it.
     */
    private void bindClickListeners() {
        telButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        routeSearch.setOnGetRoutePlanResultListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * headLayout starts hidden and is shown only when a state-3 message arrives.
     */
    private void initMapView() {
        headLayout.setVisibility(View.GONE);
        titleText.setText("实时位置");
        orderReq=new OrderReq();
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        mapView.removeViewAt(1);
    }

    private void findViews() {


        View titleLayout= findViewById(R.id.route_plan_title);
        mapView = (MapView) findViewById(R.id.route_plan_map);
        backButton= (LinearLayout)titleLayout.findViewById(R.id.back);
        titleText= (TextView)titleLayout.findViewById(R.id.title);

        driverHeadView = (RoundedImageView) findViewById(R.id.driver_route__head);
        driverNameView = (TextView) findViewById(R.id.driver_route_name);
        headLayout = (LinearLayout) findViewById(R.id.rl_head);
        driverDetailsLayout = (LinearLayout) findViewById(R.id.driver_details);
        popDriverHead = (RoundedImageView) findViewById(R.id.pop_driver_head);
        popDriverName = (TextView) findViewById(R.id.pop_driver_name);
        popDriverPlate = (TextView) findViewById(R.id.pop_driver_plate);
        popDriverBrand = (TextView) findViewById(R.id.pop_driver_brand);
        quitButton = (RelativeLayout) findViewById(R.id.pop_driver_quit);
        telButton = (ImageView) findViewById(R.id.pop_driver_tel);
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

    /**
     * Any error, or a null result, shows a toast and draws nothing. On success, only the first
     * route line is drawn, and the map zooms to fit it.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取结果异常
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        //当为无异常
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Kept in routeOverlay so the drawn route has a reference in the activity.
            RouteOverlay overlay = new RouteOverlay(baiduMap);
            routeOverlay = overlay;
            overlay.setData((drivingRouteResult.getRouteLines().get(0)));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        // The search and map are released before mapView is cleared, so no later call may use
        // mapView.
        routeSearch.destroy();
        mapView.onDestroy();
        mapView = null;
        isActive = false;
        super.onDestroy();
    }

    /**
     * Dispatches by view id for the dial, quit and back buttons registered in bindClickListeners.
     */
    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.pop_driver_tel:
               //打电话
               String phoneNum = driverData.getUserTel();
               // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
               Intent intent = new Intent(Intent.ACTION_DIAL);
               intent.setData(Uri.parse("tel:" + phoneNum));
               startActivity(intent);
               break;
           case R.id.pop_driver_quit:
               // After a state-6 message the order is already cancelled, so the dialog is shown
               // instead of asking for a reason.
               if(orderStatus==6){
                   View view = View.inflate(this, R.layout.siji_cancel, null);
                   cancelDialog  = new AlertDialog.Builder(this).create();
                   cancelDialog.setView(view);
                   cancelDialog.show();
                   ((Button) view.findViewById(R.id.dialog_ok)).setOnClickListener(new RoutePlanBackClickListener(this));
               }else{
                   // Opens the cancel-reason screen for this order with orderTag 1.
                   Intent cancelIntent  = new Intent(this,CancelReasonActivity.class);
                   cancelIntent.putExtra("orderid",orderId);
                   cancelIntent.putExtra("orderTag",1);
                   startActivity(cancelIntent);
               }

               break;
           case R.id.back:
               startActivity(new Intent(this,MainActivity.class));
               finish();
               break;
       }
    }

    /**
     * The title-bar back action opens MainActivity, the same target as the back button handled in
     * onClick.
     */
    @Override
    public View.OnClickListener getBackClickListener() {
        return new StartActivityListener(this,MainActivity.class);
    }

    /**
     * Route drawing with custom start and end icons; everything else uses the parent's behaviour.
     */
    private class RouteOverlay extends DrivingRouteOverlay {
        public RouteOverlay(BaiduMap baiduMap) {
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

        /**
         * Returning true consumes taps on route nodes.
         */
        @Override
        public boolean onRouteNodeClick(int i) {
            return true;
        }
    }



}
