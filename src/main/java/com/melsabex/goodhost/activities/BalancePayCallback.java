/*
 * Handles the server reply to a balance payment sent by BalancePayTask. Every path first clears
 * the loading indicator, and the reply's error code then picks the follow-up: 1 shows a success
 * dialog, 3 a low-balance prompt offering a recharge, 4 a prompt to set a password, and any other
 * code a dialog with the server's message.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.PayResp;

class BalancePayCallback extends ApiCallback<PayResp> {
    final BalancePayTask holder;

    BalancePayCallback(BalancePayTask balancePayTask, Class<PayResp> tClass, String feature) {
        super(tClass, feature);
        this.holder = balancePayTask;
    }

    @Override
    public void onSuccess(PayResp result) {
        holder.activity.dismissLoading();
        if (result != null && result.getError() == 1) {
            new PayDoneDialog(this, holder.activity, "提示", "支付成功").hideCancelButton();
        } else if (result != null && result.getError() == 3) {
            new ChargeDialog(this, holder.activity, "提示", "余额不足，是否去充值？");
        } else if (result != null && result.getError() == 4) {
            new PwdSetDialog(this, holder.activity, "提示", "还未设置密码，是否去设置");
        } else if (result == null) {
            onFail(null);
        } else {
            new EmptyDialog(this, holder.activity, "提示", result.getErrorMsg()).hideCancelButton();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        holder.activity.dismissLoading();
        Toast.makeText(holder.activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
