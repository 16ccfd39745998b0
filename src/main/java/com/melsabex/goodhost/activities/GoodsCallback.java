/*
 * Reply handler for the goods request sent by GoodsClickListener. It keeps that listener, and
 * through it the older order screen, and receives the reply as GoodsResp.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.GoodsResp;

class GoodsCallback extends ApiCallback<GoodsResp> {
    final GoodsClickListener holder;

    GoodsCallback(GoodsClickListener goodsClickListener, Class<GoodsResp> tClass, String feature) {
        super(tClass, feature);
        this.holder = goodsClickListener;
    }

    @Override
    public void onSuccess(GoodsResp result) {
    }

    @Override
    public void onFail(VolleyError error) {
    }
}
