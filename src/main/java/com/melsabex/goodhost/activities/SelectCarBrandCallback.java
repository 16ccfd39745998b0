/*
 * Loads the car brand list for SelectCarBrandActivity, closing the loading dialog first on every
 * path. On a reply whose error field is 1, the brands are stored on the activity and a fresh
 * BrandAdapter is bound to the list. Anything else shows a request-failed toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.adapter.BrandAdapter;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.MyCarBrandResp;

class SelectCarBrandCallback extends ApiCallback<MyCarBrandResp> {
    final SelectCarBrandActivity activity;

    SelectCarBrandCallback(SelectCarBrandActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyCarBrandResp resp) {
        activity.loadingDialog.close();
        if (resp == null || resp.getError() != 1) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept on the activity because SelectCarBrandItemListener reads it by click position to
        // return the chosen brand.
        activity.brands = resp.getBrands();
        activity.adapter = new BrandAdapter(activity, activity.brands);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onFail(VolleyError err) {
        activity.loadingDialog.close();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
