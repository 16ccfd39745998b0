/*
 * Shows a list of car brands fetched from the server for the user to pick from. onCreate inflates
 * the layout through TitleBarActivity, which reads getPageTitle and getBackClickListener at that
 * moment to fill the title bar. It then attaches the item listener and starts the brand request,
 * whose reply goes to SelectCarBrandCallback as a MyCarBrandResp.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.BrandAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.MyCarBrandResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

/**
 * 选择车型 for a goods publication; the picked model goes back to FabuActivity under "data".
 */
public class SelectCarBrandActivity extends TitleBarActivity {
    List<MyCarBrandResp.BrandsBean> brands;
    ListView listView;
    BrandAdapter adapter;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_brand);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SelectCarBrandItemListener(this));
        loadBrands();
    }

    private void loadBrands() {
        // Without a network neither the loading dialog nor the request happens, so the list stays
        // empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在加载", false);
            // Car type 2: the goods are carried by trucks, as for company users (BycarType 2).
            ServerApi.getMyCarBrands(this, 2, new SelectCarBrandCallback(this, MyCarBrandResp.class, "车型列表"));
        }
    }

    @Override
    public String getPageTitle() {
        return "选择车型";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        // A new listener is made on each call, and a non-null result makes TitleBarActivity show
        // the back button.
        return new BackPressListener(this);
    }
}
