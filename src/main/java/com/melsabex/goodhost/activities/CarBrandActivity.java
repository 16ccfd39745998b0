/*
 * Shows travel fees for one location. The launching intent gives a province, city and district,
 * and these are sent with the server's order-fee request. The returned price list fills a ListView
 * with one row per vehicle model. OrderFeeCallback receives the response. feeResp is
 * package-visible state next to it, and CarBrandItemResult handles row taps.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.OrderFeeResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

public class CarBrandActivity extends TitleBarActivity {


    private ListView listView;
    private PriceAdapter adapter;
    private String province;
    private String city;
    private String district;

    OrderFeeResp feeResp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand);


        listView = (ListView) findViewById(R.id.pinpai_listView);
        Intent intent = getIntent();

        // A missing extra leaves that location field null, and it is sent to the server as null.
        if (intent != null) {
            this.province = intent.getStringExtra("province");
            this.city = intent.getStringExtra("city");
            this.district = intent.getStringExtra("district");
        }


        loadTravelPrices();
        bindItemClick();
    }


    private void bindItemClick() {
        listView.setOnItemClickListener(new CarBrandItemResult(this));
    }

    private void loadTravelPrices() {

        // The loading indicator is shown as soon as the network is up. If the activity is no
        // longer alive the request is skipped, and the indicator stays until onDestroy dismisses
        // it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading("");
            if (AppUtils.isActivityAlive(this)) {
                // The first argument is a fixed empty value; the location fields follow in
                // province, city, district order.
                ServerApi.getOrderFee(this,
                        "",
                        province,
                        city,
                        district,
                        new OrderFeeCallback(this, OrderFeeResp.class, ""));
            }
        }
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }


    private class PriceAdapter extends BaseAdapter {

        private List<OrderFeeResp.TravelpriceBean> priceList;
        private final LayoutInflater inflater;

        public PriceAdapter(List<OrderFeeResp.TravelpriceBean> priceList) {
            this.priceList = priceList;
            inflater = LayoutInflater.from(CarBrandActivity.this);
        }

        @Override
        public int getCount() {
            return priceList.size();
        }

        @Override
        public Object getItem(int position) {
            return priceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a new row and builds a fresh holder. The car column shows the model
         * name, the start column shows the start price and start mileage, and the mileage column
         * shows the formatted per-mileage price.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.item_car_brand, null);

            ViewHolder holder = null;
            if (holder == null) {
                holder = new ViewHolder();
                holder.carText = (TextView) convertView.findViewById(R.id.car);
                holder.startText = (TextView) convertView.findViewById(R.id.start);
                holder.mileageText = (TextView) convertView.findViewById(R.id.milage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            OrderFeeResp.TravelpriceBean bean = priceList.get(position);

            holder.carText.setText(bean.getModelname());
            // The empty literals make this string concatenation, so the start mileage is appended
            // as text after the formatted price: a price text of "10" and a mileage of 3 give
            // "103".
            holder.startText.setText("" + FormatUtils.format(bean.getStartprice()) + ""
                    + bean.getStartmileage() + "");
            holder.mileageText.setText("" +
                    FormatUtils.format(bean.getMileageprice()) + "");

            return convertView;
        }

        class ViewHolder {
            TextView carText;
            TextView startText;
            TextView mileageText;
        }
    }

    /**
     * Package-visible and not called within this class; it replaces the adapter with one over the
     * given list, which must be non-null.
     */
    void showTravelPrice(List<OrderFeeResp.TravelpriceBean> priceList) {
        adapter = new PriceAdapter(priceList);
        listView.setAdapter(adapter);

    }



    /**
     * Hides the loading indicator from loadTravelPrices if it is still showing when the screen
     * closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
