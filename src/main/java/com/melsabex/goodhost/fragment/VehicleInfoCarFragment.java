/*
 * Collects a profile form with name, company, city, vehicle model and usual goods. The location,
 * model and goods rows hand off to CarLocationClickListener, CarBrandClickListener and
 * GoodTypeClickListener. CityPickedListener and onActivityResult then write the choices back into
 * the fields here. validateInput checks the form, and buildUserInfo combines it with stored user
 * details into a UserInfo.
 */
package com.melsabex.goodhost.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.melsabex.goodhost.bean.response.GoodTypeResp;
import com.melsabex.goodhost.bean.response.OrderFeeResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class VehicleInfoCarFragment extends Fragment {
    /**
     * Package-private because CarLocationClickListener uses its window token to hide the keyboard.
     */
    EditText nameInput;
    private EditText companyInput;
    private LinearLayout carCategoryLayout;
    private TextView selectedCarCategory;
    private LinearLayout goodLayout;
    private TextView selectedGood;
    private boolean modelSelected = false;
    /**
     * Disabled while the city picker is open; CityPickedListener re-enables it.
     */
    LinearLayout locationLayout;
    TextView selectedLocation;
    /**
     * Set only by CityPickedListener. Both CarBrandClickListener and validateInput require it to
     * be true.
     */
    boolean cityPicked = false;
    String locationText = "";
    /**
     * The fourth value from the city picker, sent as CityId. It stays empty until a city is
     * picked.
     */
    String cityId = "";
    String province, city, district;
    private boolean goodSelected = false;

    /**
     * goodsId stays null until goods come back under request 2002. modelId starts empty and is set
     * under request 1002.
     */
    private String goodsId,modelId="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it, so the root gets matching layout
        // params.
        View view = inflater.inflate(R.layout.fragment_vehicleinfo_car, container,false);
        bindViews(view);
        bindClickListeners();
        return view;
    }

    private void bindClickListeners() {
        locationLayout.setOnClickListener(new CarLocationClickListener(this));
        carCategoryLayout.setOnClickListener(new CarBrandClickListener(this));
        goodLayout.setOnClickListener(new GoodTypeClickListener(this));
    }

    final void showCityPicker(){
        // The hosting activity must be a PersonalInfoActivity, because the builder is passed to it
        // before build. The cast throws ClassCastException otherwise.
        CityPicker.Builder builder = new CityPicker.Builder(getActivity()).textColor(Color.parseColor("#000000"));
        ((PersonalInfoActivity)getActivity()).applyCityPickerDefaults(builder);

        CityPicker cityPicker = builder.build();
        cityPicker.show();
        CityPicker.OnCityItemClickListener onCityItemClickListener= new CityPickedListener(this);

        cityPicker.setOnCityItemClickListener(onCityItemClickListener);
    }

    private void bindViews(View view) {
        this.nameInput = (EditText) view.findViewById(R.id.name);
        this.companyInput = view.findViewById(R.id.company);
        this.locationLayout = view.findViewById(R.id.location_layout);
        this.selectedLocation = view.findViewById(R.id.selected_location);
        this.goodLayout = view.findViewById(R.id.good);
        this.selectedGood = view.findViewById(R.id.selected_good);
        this.carCategoryLayout = view.findViewById(R.id.car_category_layout);
        this.selectedCarCategory = view.findViewById(R.id.selected_car_category);
    }

    /**
     * Checks the fields in the order name, company, city, goods and stops at the first gap. It
     * shows a toast and, for the two text fields, moves focus there. The vehicle model is not
     * checked, and the method returns true only when all four checks pass.
     */
    public boolean validateInput() {
        boolean valid=false;
        if (EmptyChecker.isNullOrEmpty(nameInput.getText().toString())) {
            Toast.makeText(getActivity(),"请输入姓名",Toast.LENGTH_SHORT).show();
            nameInput.requestFocus();
        } else if(EmptyChecker.isNullOrEmpty(companyInput.getText().toString())){
            Toast.makeText(getActivity(),"请输入企业名称",Toast.LENGTH_SHORT).show();
            companyInput.requestFocus();
        }else if (!cityPicked){
            Toast.makeText(this.getActivity(), "请选择城市", Toast.LENGTH_SHORT).show();
        } else if (!goodSelected){
            Toast.makeText(this.getActivity(), "请选择常发货物", Toast.LENGTH_SHORT).show();
        }else {
            valid=true;
        }
        return valid;
    }

    /**
     * Reads user_id and username from the app preferences, each defaulting to empty, and fills the
     * rest from the form. goodsId is still null unless goods were picked, which validateInput
     * checks.
     */
    public UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.UserId = MyApplication.getInstance().getPreferences().getString("user_id","");
        userInfo.UserType="2";
        userInfo.UserName = this.nameInput.getText().toString();
        userInfo.UserTel = MyApplication.getInstance().getPreferences().getString("username","");
        userInfo.BycarType="2";
        userInfo.CityId=cityId;
        userInfo.UserCompany=companyInput.getText().toString();
        userInfo.ModelsId = this.modelId;
        userInfo.GoodsId = this.goodsId;
        return userInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or one without data, leaves the form unchanged.
        if(resultCode==Activity.RESULT_OK && data!=null){
            if(requestCode==1002){
                // The "data" extra must hold the bean type that matches its request code, or the
                // cast throws. Code 1002 carries a vehicle model, and 2002 carries a goods entry.
                OrderFeeResp.TravelpriceBean sendBack= (OrderFeeResp.TravelpriceBean) data.getSerializableExtra("data");
                this.selectedCarCategory.setText(sendBack.getModelname());
                modelSelected = true;
                modelId = sendBack.getModelid();
            }else if(requestCode==2002){
                GoodTypeResp.ComGoodsBean sendBack = (GoodTypeResp.ComGoodsBean)data.getSerializableExtra("data");
                this.selectedGood.setText(sendBack.getGoodsname());
                this.goodSelected = true;
                this.goodsId = sendBack.getGoodsid();
            }
        }
    }
}
