/*
 * Password dialog for a withdrawal. Entering a password sends the name, account and amount from
 * the refund activity's fields together with the password, and RefundCallback handles the reply.
 * The forgot action opens password setup.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.RefoundResp;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.PasswordDialog;
import com.melsabex.goodhost.util.NetworkUtil;

class RefundPasswordPrompt extends PasswordDialog {
    final RefoundActivity activity;

    RefundPasswordPrompt(RefoundActivity activity, Context context, boolean isSetPass) {
        super(context, isSetPass);
        this.activity = activity;
    }

    @Override
    protected void onForgotPassword() {
        AppUtils.startActivity(activity, PwdSetActivity.class);
    }

    @Override
    protected void onPasswordEntered(String pwd) {
        // Without a network the entered password is dropped: no loading, no request and no
        // message.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.showLoading("正在操作");
            ServerApi.applyRefund(activity,
                    activity.nameEdit.getText().toString(),
                    activity.accountEdit.getText().toString(),
                    activity.amountEdit.getText().toString(),
                    pwd, new RefundCallback(this, RefoundResp.class, "提现"));
        }
    }
}
