/*
 * First step of picking a car. When the network is up it asks the server for the brands of car
 * type 1 and shows them through the inner BrandAdapter. CarBrand1Callback and CarBrand1ItemClick
 * are built with this activity, and its package-visible brandList, brandListView, brandAdapter and
 * loadingDialog fields are open to them.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.CarBrandResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

/**
 * Step 1 of the car picker: the brand list; a brand opens its series in CarBrand2Activity.
 */
public class CarBrand1Activity extends TitleBarActivity {
    List<CarBrandResp.BrandsBean> brandList;
    ListView brandListView;
    BrandAdapter brandAdapter;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand1);
        brandListView = (ListView) findViewById(R.id.listView);
        brandListView.setOnItemClickListener(new CarBrand1ItemClick(this));
        loadBrands();
    }

    private void loadBrands() {
        // Without a network nothing is requested and no message is shown, so the list stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在加载", false);
            // Car type 1: the rescued vehicle is a car, as for individual users (BycarType 1).
            ServerApi.getCarBrands(this, 1, new CarBrand1Callback(this, CarBrandResp.class, "汽车品牌"));
        }
    }

    /**
     * Lists the brand names in one row layout; it keeps the list it is given, not a copy.
     */
    class BrandAdapter extends BaseAdapter {

        private List<CarBrandResp.BrandsBean> brands;
        private final LayoutInflater inflater;

        BrandAdapter(List<CarBrandResp.BrandsBean> brands) {
            this.brands = brands;
            inflater = LayoutInflater.from(CarBrand1Activity.this);
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of throwing.
            return brands == null ? 0 : brands.size();
        }

        @Override
        public Object getItem(int position) {
            // Unlike getCount, this assumes a non-null list; the ListView asks only for positions
            // below getCount.
            return brands.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids change whenever the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Only a new row is inflated; a recycled row just gets its title text replaced.
                convertView = inflater.inflate(R.layout.item_car_series, parent, false);
            }
            TextView titleText = (TextView) convertView.findViewById(R.id.title);
            titleText.setText(brands.get(position).getBrandname());
            return convertView;
        }
    }

    @Override
    public String getPageTitle() {
        return "选择品牌";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
