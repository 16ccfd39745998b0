/*
 * Third step of the car picker. It lists the models of one series from a CarTypeResp passed whole
 * in the launching intent, so this screen makes no network request. The series id and brand id
 * come in the same intent. They are kept in package-visible fields with typeResp and brandBean,
 * next to CarBrand3ItemClick, which handles row taps.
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
import com.melsabex.goodhost.bean.extra.CarBrandBean;
import com.melsabex.goodhost.bean.response.CarTypeResp;
import com.melsabex.goodhost.listener.BackPressListener;

import java.util.List;

public class CarBrand3Activity extends TitleBarActivity {


    private ListView listView;
    private ModelAdapter adapter;
    CarTypeResp typeResp = null;
    CarBrandBean brandBean = new CarBrandBean();
    String brandId;
    String seriesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand3);

        // The "carData" extra must hold a CarTypeResp whose model list is non-null; otherwise
        // showModels or getCount throws a NullPointerException.
        Intent intent = getIntent();
        if (intent != null) {
            seriesId = intent.getStringExtra("seriesid");
            brandId = intent.getStringExtra("brandid");
            typeResp = (CarTypeResp) intent.getSerializableExtra("carData");
        }
        // The list view must be looked up before showModels, which sets its adapter.
        listView = (ListView) findViewById(R.id.listView);
        showModels(typeResp.getModels());
        bindItemClick();
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }


    private class ModelAdapter extends BaseAdapter {

        private List<CarTypeResp.ModelsBean> modelList;
        private final LayoutInflater inflater;

        public ModelAdapter(List<CarTypeResp.ModelsBean> modelList) {
            this.modelList = modelList;
            inflater = LayoutInflater.from(CarBrand3Activity.this);
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the series row layout. Each call inflates a new row, and its title shows the
         * model name at this position.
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

            holder.titleText.setText(modelList.get(position).getModelsname());

            return convertView;
        }

        class ViewHolder {
            TextView titleText;
        }
    }






    private void bindItemClick() {
        listView.setOnItemClickListener(new CarBrand3ItemClick(this));
    }

    /**
     * Installs a new adapter over the given list and then calls dismissLoading, as the series
     * screen does after its list arrives.
     */
    private void showModels(List<CarTypeResp.ModelsBean> modelList) {
        adapter = new ModelAdapter(modelList);
        listView.setAdapter(adapter);
        dismissLoading();
    }


    /**
     * Hides any loading indicator still showing when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
