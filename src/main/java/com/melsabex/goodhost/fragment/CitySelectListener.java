/*
 * Receives the picker result for VehicleInfoFragment, storing the province, city, district and
 * code and showing the space-joined name.
 */
package com.melsabex.goodhost.fragment;

import com.lljjcoder.citypickerview.widget.CityPicker;

class CitySelectListener implements CityPicker.OnCityItemClickListener {

    final VehicleInfoFragment fragment;

    CitySelectListener(VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String... citySel) {
        // citySel needs at least four entries: province, city and district, then the code; "A",
        // "B", "C" shows as "A B C".
        fragment.citySelected = true;
        fragment.province = citySel[0];
        fragment.city = citySel[1];
        fragment.district = citySel[2];
        fragment.cityFullName = citySel[0] + " " + citySel[1] + " " + citySel[2];
        fragment.locationText.setText(fragment.cityFullName);
        fragment.cityCode = citySel[3];
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onDismiss() {
        // Undoes the disable done in LocationClickListener, so the row can open a picker again.
        fragment.locationLayout.setEnabled(true);
    }
}
