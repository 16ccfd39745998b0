/*
 * Opens the city picker for VehicleInfoFragment after hiding the keyboard from the name field.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LocationClickListener implements View.OnClickListener {
    final VehicleInfoFragment fragment;

    LocationClickListener(VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // While the row is disabled, further taps are ignored until CitySelectListener.onDismiss
        // enables it again.
        fragment.locationLayout.setEnabled(false);
        // hide keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(fragment.nameEdit.getWindowToken(), 0);
        }

        // The picker then reports back through CitySelectListener.
        fragment.showCityPicker();
    }
}
