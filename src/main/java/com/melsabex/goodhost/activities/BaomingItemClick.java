package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsabex.goodhost.bean.response.MyDriverResp;

class BaomingItemClick implements AdapterView.OnItemClickListener {

    final BaomingActivity activity;
    BaomingItemClick(BaomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A new ValBean is filled field by field from the clicked order and passed as the "data"
        // extra.
        MyDriverResp.ValBean bean = new MyDriverResp.ValBean();
        // The list reports the header as position 0, so row i maps to orderList index i - 1. A
        // click on the header itself would ask for index -1.
        bean.setBrandname(activity.orderList.get(i - 1).getBrandname());
        bean.setCarnum(activity.orderList.get(i - 1).getCarnum());
        bean.setHeadimg(activity.orderList.get(i - 1).getHeadimg());
        bean.setModelsname(activity.orderList.get(i - 1).getModelsname());
        bean.setScore(activity.orderList.get(i - 1).getScore());
        bean.setUserid(activity.orderList.get(i - 1).getUserid());
        bean.setUsername(activity.orderList.get(i - 1).getUsername());
        bean.setUsertel(activity.orderList.get(i - 1).getUsertel());
        Intent intent = new Intent(activity, MyDriverDetailActivity.class);
        intent.putExtra("data",bean);
        activity.startActivity(intent);
    }
}
