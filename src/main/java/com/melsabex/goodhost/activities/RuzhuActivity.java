/*
 * Sign-up form for a rescue station: name, contact, phone, region and detailed address. The region
 * comes from a CityPicker that opens on the user's position, passed as "location", when known;
 * RuzhuCityPickListener stores the choice in the region fields and re-enables the address field.
 * validateInput checks the inputs in screen order, and submitRegistration sends them with
 * ServerApi.addRescueStation, the reply going to RuzhuSubmitCallback.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.util.PhoneUtils;

/**
 * 机构入驻: a rescue station signs up with its name, contact, phone, region and address.
 */
public class RuzhuActivity extends TitleBarActivity {
    private EditText stationNameEdit;
    private EditText linkManEdit;
    private EditText telEdit;
    TextView cityView;
    EditText addressView;
    /**
     * Picked province, city name (cityName), district and city code (cityCode).
     */
    String province;
    String cityCode;
    String district;
    String cityName;
    /**
     * The picked region as shown, e.g. "A B C".
     */
    String regionText;
    /**
     * Set once a region has been picked.
     */
    boolean regionPicked = false;
    LoadingDialog loadingDialog;
    /**
     * The user's position from the rescue map, used as the picker's starting region; may be null.
     */
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruzhu);
        // Null when the screen is opened without a "location" extra; showCityPicker checks for
        // that.
        location = getIntent().getParcelableExtra("location");
        stationNameEdit = (EditText) findViewById(R.id.station_name);
        linkManEdit = (EditText) findViewById(R.id.link_man);
        telEdit = (EditText) findViewById(R.id.tel);
        cityView = (TextView) findViewById(R.id.city);
        addressView = (EditText) findViewById(R.id.address);
        cityView.setOnClickListener(new RuzhuCityClickListener(this));
        findViewById(R.id.submit).setOnClickListener(new RuzhuSubmitClickListener(this));
    }

    final void showCityPicker() {
        // RuzhuCityPickListener enables the address field again when the picker closes.
        addressView.setEnabled(false);
        // The keyboard is hidden so it does not cover the picker.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(addressView.getWindowToken(), 0);
        }
        CityPicker.Builder builder = new CityPicker.Builder(this).textColor(Color.parseColor("#000000"));
        // Province, city and district are each preset only when non-null, so a fix with just a
        // province still presets that; anything unset is left to the picker.
        if (location != null) {
            if (location.getProvince() != null) {
                builder.province(location.getProvince());
            }
            if (location.getCity() != null) {
                builder.city(location.getCity());
            }
            if (location.getDistrict() != null) {
                builder.district(location.getDistrict());
            }
        }
        CityPicker cityPicker = builder.build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new RuzhuCityPickListener(this));
    }

    /**
     * One message at a time: the first failing check shows its toast, focuses its field where it
     * has one, and the method returns false.
     */
    final boolean validateInput() {
        String tel = telEdit.getText().toString();
        if (EmptyChecker.isNullOrEmpty(stationNameEdit.getText().toString())) {
            Toast.makeText(this, "请输入机构名称", Toast.LENGTH_SHORT).show();
            stationNameEdit.requestFocus();
        } else if (EmptyChecker.isNullOrEmpty(linkManEdit.getText().toString())) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            linkManEdit.requestFocus();
        } else if (!PhoneUtils.isMobileNumber(tel) && !PhoneUtils.isLandlineNumber(tel)) {
            Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
            telEdit.requestFocus();
        } else if (!regionPicked) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
        } else if (EmptyChecker.isNullOrEmpty(addressView.getText().toString())) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            addressView.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Offline, nothing is sent and no dialog appears.
     */
    final void submitRegistration() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在提交", false);
            // The region goes as province, cityCode and district; cityName and regionText are not
            // sent.
            ServerApi.addRescueStation(this, stationNameEdit.getText().toString(),
                    linkManEdit.getText().toString(), telEdit.getText().toString(),
                    addressView.getText().toString(), province, cityCode, district,
                    new RuzhuSubmitCallback(this, ErrorResp.class, "机构入驻"));
        }
    }

    @Override
    public String getPageTitle() {
        return "机构入驻";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
