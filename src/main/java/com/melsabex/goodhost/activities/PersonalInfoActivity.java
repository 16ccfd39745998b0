/*
 * Runs a profile-completion screen with two vehicle fragments in a ViewPager, two tab labels and a
 * sliding underline cursor. A one-shot Baidu location request fills province, city and district,
 * which applyCityPickerDefaults later uses to preset a CityPicker. onCreate needs its order: the
 * fragment list must be filled before initListeners gives it to the adapter and before initCursor
 * divides by its size. onDestroy stops the location client and removes its listener.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.FragmentListAdapter;
import com.melsabex.goodhost.bean.request.UserInfo;
import com.melsabex.goodhost.fragment.VehicleInfoFragment;
import com.melsabex.goodhost.fragment.VehicleInfoCarFragment;
import com.melsabex.goodhost.listener.PagerSwitchListener;
import com.melsabex.goodhost.util.FormatUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends TitleBarActivity {
    private TextView verifyButton, vanTab, carTab;
    ViewPager viewPager;
    ImageView cursor;
    /**
     * pageIndex and selectedTab are package-private so the page listener, which receives this
     * activity, can track the current tab.
     */
    int underlineWidth, cursorOffset, pageIndex, selectedTab;
    private int screenWidth;
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    String province, city, district;
    UserInfo userInfo;

    List<TextView> tabViews = new ArrayList<>();
    /**
     * Shared with FragmentListAdapter, and its size sets the tab width used for the cursor.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        bindViews();
        startLocation();
        initFragments();
        initListeners();
        initCursor();
    }

    private void initFragments() {
        VehicleInfoFragment vehicleInfoFragment = new VehicleInfoFragment();
        fragments.add(vehicleInfoFragment);
        VehicleInfoCarFragment vehicleInfoCarFragment = new VehicleInfoCarFragment();
        fragments.add(vehicleInfoCarFragment);
    }

    private void initCursor() {
        underlineWidth = getResources().getDrawable(R.drawable.underline_yellow).getIntrinsicWidth();
        screenWidth = FormatUtils.getScreenWidth(PersonalInfoActivity.this);
        // Centres the underline in the first tab: with a width of 1080, two fragments and a
        // 120-pixel underline, x = 540 - 120 = 420, so the left margin is 210.
        int x = screenWidth / fragments.size() - underlineWidth;
        cursorOffset = x / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        params.setMargins(cursorOffset, 0, 0, 0);
        cursor.setLayoutParams(params);
    }

    private void initListeners() {
        vanTab.setOnClickListener(new PagerSwitchListener(0, viewPager));
        carTab.setOnClickListener(new PagerSwitchListener(1, viewPager));
        verifyButton.setOnClickListener(new PersonalInfoSubmit(this));
        // The adapter is set before setCurrentItem, so page 0 exists when it is selected.
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PersonalInfoPageListener(this));
    }

    private void bindViews() {
        vanTab = (TextView) findViewById(R.id.van);
        tabViews.add(vanTab);
        carTab = (TextView) findViewById(R.id.car);
        tabViews.add(carTab);
        cursor = (ImageView) findViewById(R.id.cursor);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        verifyButton = (TextView) findViewById(R.id.verifyButton);
    }

    private void startLocation() {
        // 地址定位。
        LocationClientOption option = new LocationClientOption();
        // Asks for Baidu "bd09ll" coordinates and for an address, so that province, city and
        // district can be filled.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A scan span of 0 asks for a single location rather than repeated updates.
        option.setScanSpan(0);
        locationClient = new LocationClient(this, option);
        locationListener = new PersonalInfoLocationListener(this);
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    public String getPageTitle() {
        return "完善资料";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // The client is stopped before its listener is removed, and both steps are skipped if
        // startLocation never ran.
        if (locationClient != null) {
            locationClient.stop();
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
        }
    }

    /**
     * Only the parts that are known are applied, so the picker keeps its own defaults for any
     * province, city or district still null.
     */
    public void applyCityPickerDefaults(CityPicker.Builder builder) {
        if (province != null) {
            builder.province(province);
        }
        if (city != null) {
            builder.city(city);
        }
        if (district != null) {
            builder.district(district);
        }
    }
}
