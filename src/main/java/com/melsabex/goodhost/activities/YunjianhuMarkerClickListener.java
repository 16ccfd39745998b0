/*
 * Builds and shows the vehicle info popup when a marker is tapped. It inflates the info window
 * layout, stores its text views on the activity, and fills them from driverInfo and monitorInfo.
 * The window is shown at the position given at construction, offset by -100 vertically, whichever
 * marker was tapped.
 */
package com.melsabex.goodhost.activities;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.melsabex.goodhost.R;

class YunjianhuMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final YunjianhuActivity activity;
    final LatLng position;

    YunjianhuMarkerClickListener(YunjianhuActivity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A new detached layout is inflated on every tap, replacing the text views the activity
        // held before.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.yunjianhu_info_window, null);
        activity.plateNumberView = (TextView) layout.findViewById(R.id.plate_number);
        activity.mileageView = (TextView) layout.findViewById(R.id.milage);
        activity.timeView = (TextView) layout.findViewById(R.id.time);
        activity.nameView = (TextView) layout.findViewById(R.id.name);
        activity.telView = (TextView) layout.findViewById(R.id.tel);
        // driverInfo and monitorInfo must already be loaded, since their getters are called
        // without null checks.
        activity.plateNumberView.setText(activity.driverInfo.getCarnum());
        activity.mileageView.setText("今日里程： " + activity.monitorInfo.getDayDistance() + "公里");
        activity.nameView.setText("司机姓名： " + activity.driverInfo.getUsername());
        activity.timeView.setText("上报时间： " + activity.monitorInfo.getInDate());
        activity.telView.setText("司机手机： " + activity.driverInfo.getUsertel());
        InfoWindow popupWindow = new InfoWindow(layout, position, -100);
        activity.baiduMap.showInfoWindow(popupWindow);
        // Returns false, so the click is reported as not consumed.
        return false;
    }
}
