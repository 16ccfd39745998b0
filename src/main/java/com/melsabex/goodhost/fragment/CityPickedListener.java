/*
 * Copies the picked place into VehicleInfoCarFragment's shared fields, which CarBrandClickListener
 * and validateInput read later. It also re-enables the location row that CarLocationClickListener
 * disabled.
 */
package com.melsabex.goodhost.fragment;

import com.lljjcoder.citypickerview.widget.CityPicker;

/**
 * Receives the city picker's result for VehicleInfoCarFragment.
 */
class CityPickedListener implements CityPicker.OnCityItemClickListener {
    final VehicleInfoCarFragment fragment;

    public CityPickedListener(VehicleInfoCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String... citySelected) {
        // The picker must pass at least four values: province, city, district, and the city id at
        // index 3. Fewer values would throw an ArrayIndexOutOfBoundsException here.
        fragment.cityPicked = true;
        //省份
        fragment.province = citySelected[0];
        //城市
        fragment.city = citySelected[1];
        //区县
        fragment.district = citySelected[2];
        // For example, the values A, B and C give the label "A B C".
        fragment.locationText = fragment.province + " " + fragment.city +
                " " + fragment.district;
        fragment.selectedLocation.setText(fragment.locationText);
        fragment.cityId = citySelected[3];
        fragment.locationLayout.setEnabled(true);
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onDismiss() {
        fragment.locationLayout.setEnabled(true);
    }
}
