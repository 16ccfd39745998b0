/*
 * Maps the withdrawal response's error code to a reaction. Code 1 shows a success dialog, 2 an
 * error dialog with the server message, 3 an insufficient-balance dialog, 4 a set-password prompt,
 * and 5 a toast plus focus on the amount field. A null response or any other code only dismisses
 * loading, and a network failure shows a failure toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.RefoundResp;
import com.melsabex.goodhost.config.AppUtils;

class RefundCallback extends ApiCallback<RefoundResp> {
    final RefundPasswordPrompt holder;

    RefundCallback(RefundPasswordPrompt holder, Class<RefoundResp> clazz, String msg) {
        super(clazz, msg);
        this.holder = holder;
    }

    @Override
    public void onSuccess(RefoundResp responce) {
        holder.activity.dismissLoading();
        if (responce != null && responce.getError() == 1) {
            // Each dialog receives this callback so it can reach the refund activity through
            // holder.holder.
            new RefundSuccessDialog(this, holder.activity, "提示", "提现成功，正在转帐").show();
        } else if (responce != null && responce.getError() == 2) {
            new RefundErrorDialog(this, holder.activity, "提示", responce.getErrorMsg()).show();
        } else if (responce != null && responce.getError() == 3) {
            new RefundInsufficientDialog(this, holder.activity, "提示", "余额不足，无法提现").show();
        } else if (responce != null && responce.getError() == 4) {
            new RefundPwdSetDialog(this, holder.activity, "提示", "还未设置密码，是否去设置").show();
        } else if (responce != null && responce.getError() == 5) {
            AppUtils.showToast(holder.activity, responce.getErrorMsg());
            holder.activity.amountEdit.requestFocus();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        holder.activity.dismissLoading();
        Toast.makeText(holder.activity, "提现失败", Toast.LENGTH_SHORT).show();
    }
}
