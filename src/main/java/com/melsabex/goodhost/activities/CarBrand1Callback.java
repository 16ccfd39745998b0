/*
 * Loads the car brand list. On error code 1 it stores the brands on the activity and builds a new
 * BrandAdapter for the list view; otherwise it shows the server's message, or a generic failure
 * toast for a null reply or a network failure. The loading dialog closes first in every path.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.CarBrandResp;

class CarBrand1Callback extends ApiCallback<CarBrandResp> {

    final CarBrand1Activity activity;
    CarBrand1Callback(CarBrand1Activity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CarBrandResp brandResp) {
        activity.loadingDialog.close();
        if (brandResp != null && brandResp.getError() == 1) {
            /******** 获取数据 ***********/
            activity.brandList = brandResp.getBrands();
            // The activity.new form is needed because BrandAdapter is an inner class of
            // CarBrand1Activity.
            activity.brandAdapter = activity.new BrandAdapter(activity.brandList);
            activity.brandListView.setAdapter(activity.brandAdapter);
        } else {
            // A null response gets the failure message of onFail, as it has no error text.
            Toast.makeText(activity, brandResp == null ? "请求失败" : brandResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
