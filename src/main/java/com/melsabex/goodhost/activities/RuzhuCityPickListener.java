/*
 * Stores a region chosen in the city picker on the activity and sets regionPicked. Province, city
 * and district go into their own fields and are joined with spaces into regionText for the city
 * view; for example, A, B, C gives "A B C". The fourth value becomes cityCode, so at least four
 * values must arrive.
 */
package com.melsabex.goodhost.activities;

import com.lljjcoder.citypickerview.widget.CityPicker;

class RuzhuCityPickListener implements CityPicker.OnCityItemClickListener {

    final RuzhuActivity activity;

    RuzhuCityPickListener(RuzhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String... citySelected) {
        activity.regionPicked = true;
        // 省份
        activity.province = citySelected[0];
        // 城市
        activity.cityName = citySelected[1];
        // 县区
        activity.district = citySelected[2];
        activity.regionText = citySelected[0] + " " + citySelected[1] + " "
                + citySelected[2];
        activity.cityView.setText(activity.regionText);
        activity.cityCode = citySelected[3];
    }

    @Override
    public void onCanceled() {

    }

    /**
     * The address field is enabled again whenever the picker is dismissed.
     */
    @Override
    public void onDismiss() {
        activity.addressView.setEnabled(true);
    }
}
