/*
 * Handles the server reply to the deposit payment sent by DepositPayTask. Every path first clears
 * the loading indicator. Error code 1 then shows a success dialog that leads to the help record
 * screen, 4 offers a recharge, 3 offers password setup, and any other code shows the server's
 * message.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;

class DepositPayCallback extends ApiCallback<ErrorResp> {
    final DepositPayTask holder;

    DepositPayCallback(DepositPayTask depositPayTask, Class<ErrorResp> tClass, String feature) {
        super(tClass, feature);
        this.holder = depositPayTask;
    }

    @Override
    public void onSuccess(ErrorResp result) {
        holder.activity.dismissLoading();
        if (result != null && result.getError() == 1) {
            new PaySuccessRouteDialog(this, holder.activity, "提示", "支付成功").hideCancelButton();
        } else if (result != null && result.getError() == 4) {
            new RechargeDialog(this, holder.activity, "提示", "余额不足，是否去充值？");
        } else if (result != null && result.getError() == 3) {
            new SetPasswordDialog(this, holder.activity, "提示", "还未设置密码，是否去设置");
        } else if (result == null) {
            onFail(null);
        } else {
            new ErrorMessageDialog(this, holder.activity, "提示", result.getErrorMsg()).hideCancelButton();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        holder.activity.dismissLoading();
        Toast.makeText(holder.activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
