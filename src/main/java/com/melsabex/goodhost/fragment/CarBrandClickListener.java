/*
 * Opens the car-brand picker from VehicleInfoCarFragment, passing along the chosen province, city
 * and district. If no city has been picked yet, it only shows a toast asking for one.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.activities.CarBrandActivity;

class CarBrandClickListener implements View.OnClickListener {
    final VehicleInfoCarFragment fragment;

    public CarBrandClickListener(VehicleInfoCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // CityPickedListener sets cityPicked and the three place names together, so once the flag
        // is true the extras below are filled.
        if (! fragment.cityPicked){
            Toast.makeText(fragment.getActivity(),"请先选择所在城市",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent=new Intent(fragment.getActivity(),CarBrandActivity.class);
            intent.putExtra("province", fragment.province);
            intent.putExtra("city", fragment.city);
            intent.putExtra("district", fragment.district);
            // The result arrives in VehicleInfoCarFragment.onActivityResult under request code 1002.
            fragment.startActivityForResult(intent,1002);
        }
    }
}
