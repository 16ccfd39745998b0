/*
 * Opens CarBrand2Activity for the tapped brand, passing its id and name from activity.brandList,
 * the list CarBrand1Callback filled.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarBrand1ItemClick implements AdapterView.OnItemClickListener {

    final CarBrand1Activity activity;
    CarBrand1ItemClick(CarBrand1Activity activity) {
        this.activity = activity;
    }

    /**
     * 进入第二界面，并传值
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, CarBrand2Activity.class);
        // The position indexes brandList directly because this list has no header row.
        intent.putExtra("brandid", activity.brandList.get(position).getBrandid());
        intent.putExtra("brandname", activity.brandList.get(position).getBrandname());
        // The brand screen is not finished here, so it stays under the series screen.
        activity.startActivity(intent);
    }
}
