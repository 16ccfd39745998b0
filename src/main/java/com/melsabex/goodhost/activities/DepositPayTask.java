/*
 * Password dialog for the deposit payment: an entered password is sent with PayActivity's amount
 * and order number, DepositPayCallback handles the reply, and the forgot-password link opens
 * password setup.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.PasswordDialog;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.util.NetworkUtil;

class DepositPayTask extends PasswordDialog {
    final PayActivity activity;

    DepositPayTask(PayActivity payActivity, Context context, boolean hasSecType) {
        super(context, hasSecType);
        this.activity = payActivity;
    }

    @Override
    protected void onForgotPassword() {
        AppUtils.startActivity(activity, PwdSetActivity.class);
    }

    @Override
    protected void onPasswordEntered(String password) {
        // With no network the password is dropped silently and no loading is shown.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        activity.showLoading("正在请求");
        ServerApi.withdrawForegift(activity, activity.amount, password, activity.orderNum,
                new DepositPayCallback(this, ErrorResp.class, "押金支付"));
    }
}
