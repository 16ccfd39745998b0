/*
 * Stores a successful series reply on the activity, where CarBrand2ItemClick later reads it, and
 * shows its series; a failed or null reply, or a network error, only dismisses the loading
 * indicator.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.CarSeriesResp;

class CarBrand2Callback extends ApiCallback<CarSeriesResp> {

    final CarBrand2Activity activity;
    CarBrand2Callback(CarBrand2Activity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    /**
     * 获取指定品牌的车系信息，回调
     */
    @Override
    public void onSuccess(CarSeriesResp carSeriesResp) {
        if (carSeriesResp != null && carSeriesResp.getError() == 1) {
            // seriesResp has to be set before a row is tapped, since CarBrand2ItemClick indexes
            // its series list by position.
            activity.seriesResp = carSeriesResp;
            activity.showSeries(carSeriesResp.getSeries());
        } else {
            activity.dismissLoading();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
