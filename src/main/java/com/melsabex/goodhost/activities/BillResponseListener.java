/*
 * Receives the bill-list reply for the bills screen. It hides the loading indicator on every path,
 * then shows the bills, an empty view, or a failure toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.BillResp;

class BillResponseListener extends ApiCallback<BillResp> {
    final MyBillActivity activity;

    BillResponseListener(MyBillActivity activity, Class<BillResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BillResp resp) {
        // Success here means an integer error code of 1.
        if (resp != null && resp.getError() == 1) {
            activity.dismissLoading();
            // The total count arrives as a string, so an empty result is matched against "0"
            // rather than by number.
            if (resp.getTotalCount().equals("0")) {
                activity.setEmptyVisible(true);
            } else {
                activity.showBills(resp);
            }
        } else {
            activity.dismissLoading();
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            // Reply bodies that are missing or carry any other code are handled like a network
            // failure.
            activity.applyEmptyVisibility(true);
        }
    }

    @Override
    public void onFail(VolleyError error) {
        activity.applyEmptyVisibility(true);
        activity.dismissLoading();
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }

}
