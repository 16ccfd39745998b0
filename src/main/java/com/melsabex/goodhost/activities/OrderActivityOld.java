/*
 * Builds a vehicle-booking order request from the current time, an optional located start point
 * passed in the Intent, and places chosen on other screens. onCreate binds the views, fills the
 * defaults and then attaches click listeners, which get this activity and launch the pickers.
 * onActivityResult writes each returned place both into the visible rows and into the shared
 * orderRequest, so the screen and the request stay in step. A saved route rebuilds the extra
 * unloading-point rows, and each row is index-aligned with orderRequest.unloadingPoint.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderActivityOld extends TitleBarActivity {
    /**
     * Package-private, so the listener classes in this package that receive this activity can
     * reach the request as it is being filled.
     */
    OrderReq orderRequest = new OrderReq();
    private TextView timeText;
    private TextView startText;
    private LinearLayout endLayout;
    private TextView addLocationButton, selectedGoodText;
    private LinearLayout goodLayout, carCategoryLayout;
    private TextView selectedCarCategoryText, standardFeeText, addFeeText;
    private TextView extraServiceText, extraFeeText, confirmButton;
    LinearLayout destinationContainer, feeContainer;
    private BDLocation location;
    /**
     * Indexes both destinationContainer's children and orderRequest.unloadingPoint; the 3096
     * branch reads it to pick the row and the list entry to overwrite.
     */
    int selectedDestinationIndex;          //卸货地序号。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // May be null when no "location" extra was passed, and fillDefaults checks for that.
        location = getIntent().getParcelableExtra("location");
        bindViews();
        // Must run after bindViews, because it writes into timeText and startText.
        fillDefaults();
        bindListeners();
    }

    private void fillDefaults() {
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        String now = format.format(d);
        timeText.setText(now);
        // The same Date feeds both the label and the request, so the shown minute and the
        // epoch-millisecond string sent as startTime agree.
        orderRequest.startTime = d.getTime() + "";
        // Without a location the start label and the start fields of the request stay unset until
        // the user picks a place (code 1024) or a saved route (code 512).
        if (location != null) {
            startText.setText(location.getAddress().address);
            orderRequest.startText = location.getAddress().address;
            orderRequest.startLat = "" + location.getLatitude();
            orderRequest.startLng = "" + location.getLongitude();
        }
    }

    private void bindListeners() {
        //定位在此处开始。
        startText.setOnClickListener(new OldLocateClickListener(this));
        endLayout.setOnClickListener(new OldLocateRouteClickListener(this));
        addLocationButton.setOnClickListener(new OldAddDestinationClickListener(this));
        confirmButton.setOnClickListener(new OrderSubmitClickListener(this));
        goodLayout.setOnClickListener(new GoodsClickListener(this));
    }

    /**
     * Always returns true, so any check that goes through it passes.
     */
    final boolean isAllowed() {
        return true;
    }

    private void bindViews() {
        timeText = (TextView) findViewById(R.id.time);
        startText = (TextView) findViewById(R.id.start);
        endLayout = (LinearLayout) findViewById(R.id.end);
        destinationContainer = (LinearLayout) findViewById(R.id.container);
        addLocationButton = (TextView) findViewById(R.id.addLocation);
        goodLayout = (LinearLayout) findViewById(R.id.good);
        selectedGoodText = (TextView) findViewById(R.id.selected_good);
        carCategoryLayout = (LinearLayout) findViewById(R.id.car_category_layout);
        selectedCarCategoryText = (TextView) findViewById(R.id.selected_car_category);
        standardFeeText = (TextView) findViewById(R.id.standard_fee);
        extraServiceText = (TextView) findViewById(R.id.extraService);
        extraFeeText = (TextView) findViewById(R.id.extraFee);
        addFeeText = (TextView) findViewById(R.id.addFee);
        confirmButton = (TextView) findViewById(R.id.confirm);
        feeContainer = (LinearLayout) findViewById(R.id.feeContainer);
    }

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
        return new MyRouteClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below touches views, so nothing is applied once the activity is finishing
        // or gone.
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        // 512 is a saved route. It replaces the start point and, if the route has any, every
        // unloading point at once.
        if (requestCode == 512 && resultCode == RESULT_OK) {
            // The route bean comes back as a Serializable extra under "data"; this branch assumes
            // data is non-null, since it already requires RESULT_OK.
            MyRouteResp.ValBean val = (MyRouteResp.ValBean) data.getSerializableExtra("data");
            //回显始发地。
            orderRequest.startText = val.getStarttxt();
            orderRequest.startLat = val.getStartlat();
            orderRequest.startLng = val.getStartlng();
            startText.setText(orderRequest.startText);
            List<MyRouteResp.ValBean.UnloadingpointBean> points = val.getUnloadingpoint();
            // With a null or empty point list only the start point changes; the end row and the
            // existing unloading rows are left as they were.
            if (points != null && points.size() > 0) {
                //显示第一个终点。
                MyRouteResp.ValBean.UnloadingpointBean bean = points.get(0);
                if (bean != null) {
                    //显示终点。
                    if (EmptyChecker.isNullOrEmpty(bean.getPointtxt())) {
                        ((TextView) endLayout.getChildAt(0)).setText("暂未设置");
                    } else {
                        ((TextView) endLayout.getChildAt(0)).setText(bean.getPointtxt());
                    }
                    // The request keeps the raw point text, even when it is empty and the label
                    // shows the placeholder instead.
                    orderRequest.endText = bean.getPointtxt();
                    orderRequest.endLat = bean.getLat();
                    orderRequest.endLng = bean.getLng();
                    //显示其余卸货点。
                    orderRequest.unloadingPoint.clear();
                    // The list and the container are cleared together so that row k and list entry
                    // k keep describing the same place.
                    destinationContainer.removeAllViews();
                    if(points.size()>1){
                        // Point 0 already fills the end row, so extra rows start at point 1 and go
                        // to row i-1; with 3 points, point 0 goes to the end row and points 1 and
                        // 2 go to rows 0 and 1.
                        for (int i = 1; i < points.size(); i++) {
                            View view = LayoutInflater.from(this).inflate(R.layout.order_destination, null);
                            destinationContainer.addView(view, i - 1);
                            MyRouteResp.ValBean.UnloadingpointBean point = points.get(i);
                            //回显卸货点。
                            if (EmptyChecker.isNullOrEmpty(point.getPointtxt())) {
                                ((TextView) (((LinearLayout) view).getChildAt(0))).setText("暂未设置");
                            } else {
                                ((TextView) (((LinearLayout) view).getChildAt(0))).setText(point.getPointtxt());
                            }
                            // The route's own bean object is added to the list, so later edits to
                            // it through the 3096 branch change it in place.
                            orderRequest.unloadingPoint.add(point);
                            view.setOnClickListener(new DestinationLocateListener(this,i));
                            view.setOnLongClickListener(new DestinationLongPressListener(this, view));
                        }
                    }

                }
            }
        } else if (requestCode == 1024 && resultCode == RESULT_OK) {
            //设置始发地信息。
            String address = data.getStringExtra("Address");
            // The longitude is read from the "Ing" key and the latitude from "Iat", as the picker
            // returns them; the same keys are used in the 2048 and 3096 branches.
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            startText.setText(address);
            orderRequest.startText = address;
            orderRequest.startLat = lat;
            orderRequest.startLng = lng;
        } else if (requestCode == 2048 && resultCode == RESULT_OK) {
            //设置终点信息。
            String address = data.getStringExtra("Address");
            // For 2048 the end row's label and orderRequest's end point take the picked place.
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            ((TextView) endLayout.getChildAt(0)).setText(address);
            orderRequest.endText = address;
            orderRequest.endLat = lat;
            orderRequest.endLng = lng;
        } else if (requestCode == 3096 && resultCode == RESULT_OK) {
            //返回中途点信息。
            String address = data.getStringExtra("Address");
            // For 3096 the row at selectedDestinationIndex and its unloading point take the picked place.
            String lng = data.getStringExtra("Ing");
            String lat = data.getStringExtra("Iat");
            ((TextView) (((LinearLayout) destinationContainer.getChildAt(selectedDestinationIndex)).getChildAt(0))).setText(address);
            MyRouteResp.ValBean.UnloadingpointBean point = orderRequest.unloadingPoint.get(selectedDestinationIndex);
            // The bean is changed in place, so orderRequest.unloadingPoint picks up the new place
            // without being re-added.
            point.setPointtxt(address);
            point.setLat(lat);
            point.setLng(lng);
        }
    }
}
