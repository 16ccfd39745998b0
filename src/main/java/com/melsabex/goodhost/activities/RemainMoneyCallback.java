/*
 * Handles the wallet balance reply. On success it stores the real name and the formatted balance
 * on MyWalletActivity and shows the balance in the money label. Failures show a retry toast, and
 * both methods end by dismissing the loader.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.RemainMoneyResp;
import com.melsabex.goodhost.util.FormatUtils;

class RemainMoneyCallback extends ApiCallback<RemainMoneyResp> {

    final MyWalletActivity activity;

    RemainMoneyCallback(MyWalletActivity activity, Class type, String response) {
        super(type, response);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RemainMoneyResp resp) {

        // Unlike the route replies, which compare the error code as a string, this one compares it
        // with == 1.
        if (resp != null && resp.getError() == 1) {

            String remainMoney = resp.getUsermoney();


            // A null realname keeps the previous walletHint.
            if(resp.getRealname()!=null){
                activity.walletHint = resp.getRealname();
            }

            if (remainMoney != null) {

                activity.walletTitle = FormatUtils.formatMoney(remainMoney);
                activity.money.setText("￥" + activity.walletTitle);
            } else {

                // A null balance shows a fixed zero and leaves walletTitle unchanged.
                activity.money.setText("￥0.0");
            }
        } else {
            Toast.makeText(activity, "余额请求失败，请重试", Toast.LENGTH_SHORT).show();
        }
        activity.dismissLoader();
    }

    @Override
    public void onFail(VolleyError error) {
        Toast.makeText(activity, "余额请求失败，请重试", Toast.LENGTH_SHORT).show();
        activity.dismissLoader();
    }
}
