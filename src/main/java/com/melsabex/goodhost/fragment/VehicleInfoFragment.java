/*
 * Collects a name and a city for the user's vehicle info. A tap on the location row opens a city
 * picker, and the picker's result is stored in the fields here. validateInput reports whether a
 * name is entered and a city picked. buildUserInfo turns them into a UserInfo and saves the city
 * name in app storage. The picker setup requires the host to be a PersonalInfoActivity.
 */
package com.melsabex.goodhost.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.activities.PersonalInfoActivity;
import com.melsabex.goodhost.bean.request.UserInfo;
import com.melsabex.goodhost.util.EmptyChecker;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class VehicleInfoFragment extends Fragment {

    EditText nameEdit;

    LinearLayout locationLayout;
    TextView locationText;

    /**
     * province through cityCode are set together by CitySelectListener and stay null until a city
     * is picked.
     */
    String province;
    String city;
    String cityFullName;
    String district;
    String cityCode;

    /**
     * Set by CitySelectListener; validateInput relies on this flag rather than checking the city
     * fields.
     */
    boolean citySelected = false;

    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicleinfo_van, container, false);
        initViews(view);
        initListeners();
        return view;
    }

    private void initListeners() {
        locationLayout.setOnClickListener(new LocationClickListener(this));
    }

    private void initViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.name);
        locationLayout = (LinearLayout) view.findViewById(R.id.location_layout);
        locationText = (TextView) view.findViewById(R.id.selected_location);
    }

    final void showCityPicker() {
        CityPicker.Builder cityPickBuilder = new CityPicker.Builder(getActivity()).textColor(Color.parseColor
                ("#000000"));
        ((PersonalInfoActivity) getActivity()).applyCityPickerDefaults(cityPickBuilder);
        CityPicker cityPicker = cityPickBuilder.build();

        cityPicker.show();

        // The listener is set after show(); a later selection updates this fragment.
        cityPicker.setOnCityItemClickListener(new CitySelectListener(this));
    }

    public boolean validateInput() {
        boolean ableToStartRequest = false;
        // Checks run in order and only the first problem is reported: an empty name shows a toast
        // and focuses the field, and a missing city shows a toast.
        if (EmptyChecker.isNullOrEmpty(nameEdit.getText().toString())) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
            nameEdit.requestFocus();
        } else if (!citySelected) {
            Toast.makeText(getActivity(), "请选择城市", Toast.LENGTH_SHORT).show();
        } else {
            ableToStartRequest = true;
        }
        return ableToStartRequest;
    }

    public UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();
        // The user id and phone come from stored preferences and fall back to empty strings when
        // absent.
        userInfo.UserId = MyApplication.getInstance().getPreferences().getString("user_id", "");
        userInfo.UserType = "2";
        userInfo.UserName = nameEdit.getText().toString();
        userInfo.UserTel = MyApplication.getInstance().getPreferences().getString("username", "");

        userInfo.BycarType = "1";

        // If validateInput has not passed first, cityCode and cityFullName may still be null.
        userInfo.CityId = cityCode;
        userInfo.City = cityFullName;
        // store city
        MyApplication.getInstance().saveString("city", cityFullName);

        return userInfo;
    }
}
