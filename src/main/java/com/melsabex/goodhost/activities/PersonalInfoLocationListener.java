/*
 * Copies the province, city and district from each Baidu location fix into the profile activity's
 * fields. A fix is ignored when it is null or when AppUtils.isActivityAlive reports false for the
 * activity.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melsabex.goodhost.config.AppUtils;

class PersonalInfoLocationListener implements BDLocationListener {
    final PersonalInfoActivity activity;

    PersonalInfoLocationListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (AppUtils.isActivityAlive(activity) && bdLocation != null) {
            activity.province = bdLocation.getProvince();
            activity.city = bdLocation.getCity();
            activity.district = bdLocation.getDistrict();
            Log.e("TAG", activity.province + activity.city + activity.district);
        }
    }
}
