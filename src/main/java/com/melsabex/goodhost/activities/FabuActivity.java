/*
 * Collects a cargo posting: company name, route, car count, free-text details, a goods type and a
 * car model. The two types are picked on other screens opened by listener classes. They come back
 * through onActivityResult, which stores both the shown name and the id. Publishing and closing
 * are also handled by listener classes built with this activity, which can use validateInput and
 * the package-visible fields.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.response.GoodTypeResp;
import com.melsabex.goodhost.bean.response.MyCarBrandResp;
import com.melsabex.goodhost.util.EmptyChecker;

public class FabuActivity extends TitleBarActivity {

    EditText companyNameEdit;
    EditText addressEdit;
    private TextView goodsTypeView;
    EditText carCountEdit;
    EditText detailsEdit;
    private TextView confirmButton;

    private TextView carTypeView;

    /**
     * Set only from picker results; validateInput checks these ids, not the shown labels.
     */
    String goodsTypeId;
    String carTypeId;

    String defaultText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu);

        findViews();

        setListeners();
    }

    private void setListeners() {
        goodsTypeView.setOnClickListener(new GoodsTypeClickListener(this));

        carTypeView.setOnClickListener(new FabuCarTypeClickListener(this));

        confirmButton.setOnClickListener(new FabuPublishClickListener(this));
    }

    /**
     * Stops at the first empty value, in this order: company name, route, car count, goods type
     * id, car type id. Only the first two also take focus. Details are optional.
     */
    final boolean validateInput() {
        if (EmptyChecker.isNullOrEmpty(companyNameEdit.getText().toString())) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
            companyNameEdit.requestFocus();
            return false;
        }

        if (EmptyChecker.isNullOrEmpty(addressEdit.getText().toString())) {
            Toast.makeText(this, "请输入货物的终始点", Toast.LENGTH_SHORT).show();
            addressEdit.requestFocus();
            return false;
        }

        if (EmptyChecker.isNullOrEmpty(carCountEdit.getText().toString())) {
            Toast.makeText(this, "请输入用车数量", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmptyChecker.isNullOrEmpty(goodsTypeId)) {
            Toast.makeText(this, "请选择货物类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmptyChecker.isNullOrEmpty(carTypeId)) {
            Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void findViews() {
        companyNameEdit = (EditText) findViewById(R.id.fabu_name);
        addressEdit = (EditText) findViewById(R.id.fabu_address);
        goodsTypeView = (TextView) findViewById(R.id.fabu_type);
        carTypeView = (TextView) findViewById(R.id.fabu_carType);
        detailsEdit = (EditText) findViewById(R.id.fabu_details);
        confirmButton = (TextView) findViewById(R.id.fabu_queren);
        carCountEdit = (EditText) findViewById(R.id.fabu_num);
    }


    @Override
    public String getPageTitle() {
        return "发布货源";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new FabuCloseClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1133 is the goods-type picker and 1111 the car-model picker. Any other code, or a
        // cancel, changes nothing.
        if (requestCode == 1133 && resultCode == RESULT_OK) {
            // 货物类型选择回来
            GoodTypeResp.ComGoodsBean resp = (GoodTypeResp.ComGoodsBean)
                    data.getSerializableExtra("data");
            // The label and the id come from the same returned bean, so they match.
            goodsTypeView.setText(resp.getGoodsname());
            goodsTypeId = resp.getGoodsid();
        }
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // 车型选择回来
            MyCarBrandResp.BrandsBean bean = (MyCarBrandResp.BrandsBean)
                    data.getSerializableExtra("data");
            carTypeView.setText(bean.getModelsname());
            carTypeId = bean.getModelsid();
        }
    }
}
