/*
 * Records the tapped series' id and name on the activity, the fields CarBrand2TypeCallback later
 * passes on, then calls loadCarTypes.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.AdapterView;

class CarBrand2ItemClick implements AdapterView.OnItemClickListener {

    final CarBrand2Activity activity;
    CarBrand2ItemClick(CarBrand2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        /** 发起获取车型信息的网络请求  */
        activity.seriesId = activity.seriesResp.getSeries().get(position).getSeriesid();
        activity.seriesName = activity.seriesResp.getSeries().get(position).getSeriesname();
        activity.loadCarTypes();
    }
}
