/*
 * Blocks a second picker, hides the soft keyboard, then asks VehicleInfoCarFragment to show the
 * city picker.
 */
package com.melsabex.goodhost.fragment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the city picker for VehicleInfoCarFragment.
 */
class CarLocationClickListener implements View.OnClickListener  {
    final VehicleInfoCarFragment fragment;

    public CarLocationClickListener(VehicleInfoCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stays disabled until CityPickedListener re-enables it on a selection or a dismissal, so
        // repeated taps cannot stack pickers.
        fragment.locationLayout.setEnabled(false);
        InputMethodManager inputmanger = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputmanger.isActive()) {
            inputmanger.hideSoftInputFromWindow(fragment.nameInput.getWindowToken(), 0);
        }
        fragment.showCityPicker();
    }
}
