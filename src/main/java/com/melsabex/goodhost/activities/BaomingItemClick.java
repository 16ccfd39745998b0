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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A new ValBean is filled field by field from the clicked applicant and passed as the
        // "data" extra.
        MyDriverResp.ValBean bean = new MyDriverResp.ValBean();
        // The list reports the header as position 0, so a row's position maps to applicants index
        // position - 1. A click on the header itself would ask for index -1.
        bean.setBrandname(activity.applicants.get(position - 1).getBrandname());
        bean.setCarnum(activity.applicants.get(position - 1).getCarnum());
        bean.setHeadimg(activity.applicants.get(position - 1).getHeadimg());
        bean.setModelsname(activity.applicants.get(position - 1).getModelsname());
        bean.setScore(activity.applicants.get(position - 1).getScore());
        bean.setUserid(activity.applicants.get(position - 1).getUserid());
        bean.setUsername(activity.applicants.get(position - 1).getUsername());
        bean.setUsertel(activity.applicants.get(position - 1).getUsertel());
        Intent intent = new Intent(activity, MyDriverDetailActivity.class);
        intent.putExtra("data",bean);
        activity.startActivity(intent);
    }
}
