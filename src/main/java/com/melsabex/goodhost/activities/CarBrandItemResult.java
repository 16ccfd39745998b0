/*
 * Returns the tapped travel-price entry to the screen that started CarBrandActivity: the entry
 * from feeResp goes in the "data" extra, the result is set to RESULT_OK, and the screen finishes.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CarBrandItemResult implements AdapterView.OnItemClickListener {

    final CarBrandActivity activity;
    CarBrandItemResult(CarBrandActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击列表项，返回界面，置入数据
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        /** 传数据 返回到发出界面  */
        Intent intent = new Intent();
        // The cast to Serializable selects the Serializable overload of putExtra.
        intent.putExtra("data", (Serializable) activity.feeResp.getTravelprice().get(position));
        activity.setResult(Activity.RESULT_OK, intent);  ///> 将数据返回至出发界面，进行置入
        activity.finish();
    }
}
