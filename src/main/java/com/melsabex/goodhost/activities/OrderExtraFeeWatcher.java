/*
 * Text watcher for an extra-fee amount field that holds OrderActivity directly rather than through
 * AddExtraFeeClickListener. Each finished edit stores the raw text in the fee bean and in the
 * request's extraBean, then rewrites the total price label.
 */
package com.melsabex.goodhost.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsabex.goodhost.bean.extra.ExtraFeeBean;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.util.FormatUtils;

class OrderExtraFeeWatcher implements TextWatcher {

    final OrderActivity activity;
    final ExtraFeeBean feeBean;
    final OrderReq.extraBean orderExtra;

    OrderExtraFeeWatcher(OrderActivity activity, ExtraFeeBean feeBean, OrderReq.extraBean orderExtra) {
        this.activity = activity;
        this.feeBean = feeBean;
        this.orderExtra = orderExtra;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        //改变对应的feeBean
        feeBean.setMoney(s.toString());
        orderExtra.ExpensesMoney = s.toString();

        // An empty standard fee, or only a decimal point, counts as zero.
        if (!activity.standardFeeEdit.getText().toString().equals("") && !activity.standardFeeEdit.getText().toString().equals(".")) {

            // Example: a standard fee of "80" and extras summing to 15.5 give 95.5, which is
            // appended to "" and passed to formatMoney as "95.5".
            activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(Double.parseDouble(activity.standardFeeEdit.getText().toString()) + activity.sumExtraFees() + ""));
        } else {
            activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(activity.sumExtraFees() + ""));
        }
    }
}
