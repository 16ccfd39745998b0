/*
 * Receives the goods type list for GoodTypeActivity. On a non-null reply with error code 1, it
 * stores the reply and shows its goods; otherwise it only dismisses the loading dialog.
 */
package com.melsabex.goodhost.activities;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.GoodTypeResp;

class GoodTypeCallback extends ApiCallback<GoodTypeResp> {
    final GoodTypeActivity activity;

    GoodTypeCallback(GoodTypeActivity activity, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodTypeResp resp) {
        activity.dismissLoading();
        if (resp == null || resp.getError() != 1) {
            return;
        }

        // Stored before showing, because GoodTypeItemClickListener reads the tapped row from this
        // reply.
        activity.goodTypeResp = resp;
        activity.showGoods(resp.getComGoods());
    }

    @Override
    public void onFail(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
