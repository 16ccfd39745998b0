/*
 * Receives the fare-rule reply for the ordering screen. It stores the rules on the activity and
 * computes the fee from the first travel-price entry. The loading indicator is hidden on every
 * path.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.OrderFeeResp;

class OrderFeeResponseListener extends ApiCallback<OrderFeeResp> {
    final MyOrderCarActivity activity;

    OrderFeeResponseListener(MyOrderCarActivity activity, Class<OrderFeeResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderFeeResp obj) {
        activity.dismissLoading();
        // The error code is compared as an integer here, not as a string.
        if (obj != null && obj.getError() == 1) {
            // The reply is stored before use, so later calculations on the activity can read
            // feeResp.
            activity.feeResp = obj;
            Log.e("getMileageprice()",activity.feeResp.getTravelprice().get(0).getMileageprice());
            Log.e("start",activity.feeResp.getTravelprice().get(0).getStartprice());
            Log.e("getStartmileage",activity.feeResp.getTravelprice().get(0).getStartmileage());
            Log.e("getTimePrice",activity.feeResp.getTravelprice().get(0).getTimeprice());

            // Only entry 0 is used. A success reply with an empty travel-price list throws at the
            // first get(0) above.
            activity.calculateFee(activity.feeResp.getTravelprice().get(0));
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        activity.dismissLoading();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
