/*
 * Second step of a car picker. It takes a brand id and name from the launching intent, asks the
 * server for that brand's series, and lists the series names. Row taps go to CarBrand2ItemClick,
 * and loadCarTypes then requests the types for seriesId. The fields seriesId, seriesName,
 * seriesResp and brandBean are package-visible state, and no method here assigns them.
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
import com.melsabex.goodhost.bean.extra.CarBrandBean;
import com.melsabex.goodhost.bean.response.CarSeriesResp;
import com.melsabex.goodhost.bean.response.CarTypeResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

public class CarBrand2Activity extends TitleBarActivity {


    private ListView listView;
    private SeriesAdapter adapter;
    String brandId;
    String brandName;
    CarSeriesResp seriesResp = null;
    CarBrandBean brandBean = new CarBrandBean();
    String seriesId;


    String seriesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand2);


        listView = (ListView) findViewById(R.id.listView);

        // Extras are read before loadSeries because the request sends brandId; without a "brandid"
        // extra it stays null and is passed on as null.
        Intent intent = getIntent();
        if (intent != null) {
            brandId = intent.getStringExtra("brandid");
            brandName = intent.getStringExtra("brandname");

        }
        loadSeries();
        bindItemClick();
    }


    private void bindItemClick() {
        listView.setOnItemClickListener(new CarBrand2ItemClick(this));
    }

    private void loadSeries() {

        // With no network nothing is requested and no loading indicator appears, so the list stays
        // empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading("");

            // The callback gets this activity and CarSeriesResp, the class it is told to parse the
            // response into.
            ServerApi.getCarSeries(this,
                    brandId,
                    new CarBrand2Callback(this, CarSeriesResp.class, ""));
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


    private class SeriesAdapter extends BaseAdapter {

        private List<CarSeriesResp.SeriesBean> seriesList;
        private final LayoutInflater inflater;

        public SeriesAdapter(List<CarSeriesResp.SeriesBean> seriesList) {
            this.seriesList = seriesList;
            inflater = LayoutInflater.from(CarBrand2Activity.this);
        }

        @Override
        public int getCount() {
            return seriesList.size();
        }

        @Override
        public Object getItem(int position) {
            return seriesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a new row and builds a new holder for it; the title shows the series
         * name at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.item_car_series, null);

            ViewHolder holder = null;
            if (holder == null) {
                holder = new ViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleText.setText(seriesList.get(position).getSeriesname());

            return convertView;
        }

        class ViewHolder {
            TextView titleText;
        }
    }


    /**
     * Package-visible and not called within this class. It installs a new adapter over the given
     * list and hides the indicator that loadSeries showed; the list must be non-null because
     * getCount calls size() on it.
     */
    void showSeries(List<CarSeriesResp.SeriesBean> seriesList) {
        adapter = new SeriesAdapter(seriesList);
        listView.setAdapter(adapter);
        dismissLoading();

    }

    /**
     * Reads seriesId, which this class never assigns, so it must be set before the call; unlike
     * loadSeries it shows no loading indicator.
     */
    final void loadCarTypes() {

        if (NetworkUtil.isNetworkAvailable(this)) {

            ServerApi.getCarTypes(this,
                    this.seriesId,
                    new CarBrand2TypeCallback(this, CarTypeResp.class, ""));
        }
    }

    /**
     * Hides any loading indicator still showing when the screen closes, for example while a
     * request is still unanswered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
