/*
 * On click, requests the goods list from the server for the older order screen, labelled with a
 * feature name and answered through GoodsCallback.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.GoodsResp;

class GoodsClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    GoodsClickListener(OrderActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServerApi.getGoods(activity, new GoodsCallback(this, GoodsResp.class, "常发货物"));
    }
}
