/*
 * Password entry dialog for paying an order from the account balance. An entered password is sent
 * with the amount, driver id, user id and order number held by PayActivity, BalancePayCallback
 * handles the reply, and the forgot-password link opens password setup.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.bean.response.PayResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.PasswordDialog;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.util.NetworkUtil;

class BalancePayTask extends PasswordDialog {
    final PayActivity activity;

    BalancePayTask(PayActivity payActivity, Context context, boolean hasSecType) {
        super(context, hasSecType);
        this.activity = payActivity;
    }

    @Override
    protected void onForgotPassword() {
        AppUtils.startActivity(activity, PwdSetActivity.class);
    }

    @Override
    protected void onPasswordEntered(String password) {
        // Without a network the entry is dropped silently: no loading is shown and no request is
        // sent.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        activity.showLoading("正在请求");
        ServerApi.payByBalance(activity, activity.amount, password, activity.driverId, activity.userId,
                activity.orderNum, new BalancePayCallback(this, PayResp.class, "余额支付"));
    }
}
