/*
 * Handles the server reply to a FaChuActivity order. A reply counts as success only when it is
 * non-null with error code 1. The carInfo deposit then decides the next screen: the help record
 * list when the deposit is zero, or PayActivity with the deposit amount and the new order id
 * otherwise.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.util.FormatUtils;

class FaChuOrderCallback extends ApiCallback<ErrorResp> {
    final FaChuActivity activity;

    FaChuOrderCallback(FaChuActivity activity, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ErrorResp resp) {
        // Closed first so the loading dialog goes away on every outcome.
        activity.loadingDialog.close();
        // A null reply shows a fixed message, and any other failure shows the server's own error
        // text.
        if (resp == null || resp.getError() != 1) {
            Toast.makeText(activity, resp == null ? "下单失败" : resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("Money", FormatUtils.formatTwoDecimals(activity.carInfo.getForegift()));
        // Compared as the string from formatTwoDecimals, so only deposits it renders as "0.00"
        // skip payment.
        if (FormatUtils.formatTwoDecimals(activity.carInfo.getForegift()).equals("0.00")) {
            Toast.makeText(activity, "下单成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, HelpRecordActivity.class);
            activity.startActivity(intent);
            // Only this branch finishes the activity. The payment branch leaves FaChuActivity on
            // the back stack.
            activity.finish();
        } else {
            Toast.makeText(activity, "下单成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("jiuyuan", 1);
            intent.putExtra("amount", activity.carInfo.getForegift());
            intent.putExtra("ordernum", resp.getAddId());
            Log.e("order", resp.getAddId());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        // A network failure shows the same fixed message as a null reply.
        activity.loadingDialog.close();
        Toast.makeText(activity, "下单失败", Toast.LENGTH_SHORT).show();
    }
}
