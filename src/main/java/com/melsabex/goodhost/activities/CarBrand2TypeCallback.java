/*
 * Routes on the car-type reply. Error code 1 opens CarBrand3Activity with the reply plus the
 * series and brand ids, leaving this screen open. Code 2, a series with no types, fills brandBean
 * with the brand and series, posts it on EventBus, opens FaChuActivity and finishes. Any other
 * reply, and a network failure, do nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.CarTypeResp;

import org.greenrobot.eventbus.EventBus;

class CarBrand2TypeCallback extends ApiCallback<CarTypeResp> {

    final CarBrand2Activity activity;
    CarBrand2TypeCallback(CarBrand2Activity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CarTypeResp carTypeResp) {
        if (carTypeResp != null && carTypeResp.getError() == 1) {
            //如果请求成功，进入车型界面
            Intent intent = new Intent(activity, CarBrand3Activity.class);
            intent.putExtra("carData", carTypeResp);
            intent.putExtra("seriesid", activity.seriesId);
            intent.putExtra("brandid", activity.brandId);
            activity.startActivity(intent);
        } else if (carTypeResp != null && carTypeResp.getError() == 2) {
            //如果车系下没有车型，则直接进入发出界面
            activity.brandBean.setSeriesId(activity.seriesId);
            activity.brandBean.setBrandId(activity.brandId);
            activity.brandBean.setBrandName(activity.brandName);
            activity.brandBean.setSeriesName(activity.seriesName);
            // The bean is posted before FaChuActivity starts, so only subscribers already
            // registered at this moment receive it.
            EventBus.getDefault().post(activity.brandBean);
            Intent intent = new Intent(activity, FaChuActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
    }
}
