/*
 * Checks the charge form and starts an order request. An empty amount or an unticked agreement
 * shows a toast, and an amount with more than two decimal places is rejected. Otherwise the
 * checked radio decides whether a WeChat or an Alipay order is requested.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.util.EmptyChecker;

class ChargeSubmitClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeSubmitClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (EmptyChecker.isEmptyText(this.activity.amountInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入充值金额", 0).show();
        } else if (this.activity.agreementCheck.isChecked()) {
            if (this.activity.amountInput.getText().toString().contains(".")) {
                // The -1 limit keeps a trailing empty part, so "12." splits into "12" and "", and
                // temp[1] exists whenever a dot is present. For "1.234" the part is "234", which
                // has three digits and is rejected.
                String[] temp = this.activity.amountInput.getText().toString().split("\\.", -1);
                Log.e("temp", temp[0]);
                if (temp[1].toCharArray().length > 2) {// 小数点后两位
                    Toast.makeText(this.activity, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // If neither radio is checked, the click does nothing.
            if (this.activity.wechatRadio.isChecked()) {
                this.activity.requestWechatOrder();
            } else if (this.activity.alipayRadio.isChecked()) {
                Log.e("Alipay", "支付宝");
                this.activity.requestAlipayOrder();
            }
        } else {
            Toast.makeText(this.activity, "请阅读并同意示例充值协议", 0).show();
        }
    }
}
