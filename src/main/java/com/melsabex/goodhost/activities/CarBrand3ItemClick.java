/*
 * Completes the brand-series-type choice: it copies the series and brand ids and the tapped type's
 * name and id into brandBean, posts the bean on EventBus, opens FaChuActivity and closes this
 * screen.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

class CarBrand3ItemClick implements AdapterView.OnItemClickListener {

    final CarBrand3Activity activity;
    CarBrand3ItemClick(CarBrand3Activity activity) {
        this.activity = activity;
    }

    /**
     * 点击车型列表，发送所选车型
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        /**
         * 发送修改后的数据，并进入发出界面
         */
        activity.brandBean.setSeriesId(activity.seriesId);
        activity.brandBean.setBrandId(activity.brandId);
        // The position indexes typeResp's models directly, so the list has to show them in the
        // same order with no header row.
        activity.brandBean.setTypeName(activity.typeResp.getModels().get(position).getModelsname());
        activity.brandBean.setTypeId(activity.typeResp.getModels().get(position).getModelsid());

        EventBus.getDefault().post(activity.brandBean);
        Intent intent = new Intent(activity, FaChuActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
