/*
 * Keeps one extra-fee row's amount in step with its field. After each edit, the text is copied
 * into both the request's extraBean and the row's ExtraFeeBean. The total price label is then
 * recomputed from the standard fee plus OrderActivity.sumExtraFees().
 */
package com.melsabex.goodhost.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsabex.goodhost.bean.extra.ExtraFeeBean;
import com.melsabex.goodhost.bean.request.OrderReq;
import com.melsabex.goodhost.util.FormatUtils;

class ExtraFeeAmountWatcher implements TextWatcher {

    final AddExtraFeeClickListener listener;
    final OrderReq.extraBean orderExtra;
    final ExtraFeeBean feeBean;

    ExtraFeeAmountWatcher(AddExtraFeeClickListener listener, OrderReq.extraBean orderExtra, ExtraFeeBean feeBean) {
        this.listener = listener;
        this.orderExtra = orderExtra;
        this.feeBean = feeBean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The raw text is stored without parsing, so an empty or partial entry such as "." reaches
        // both beans as typed.
        orderExtra.ExpensesMoney = s.toString();
        feeBean.setMoney(s.toString());

        // An empty standard fee, or only a decimal point, counts as zero; other text is parsed with
        // Double.parseDouble. Example: standard 100 and extras 20 give 120.
        if (!listener.activity.standardFeeEdit.getText().toString().equals("") && !listener.activity.standardFeeEdit.getText().toString().equals(".")) {

            // The double sum is concatenated with "" because formatMoney takes a String; for
            // example, 100.0 + 20.0 becomes "120.0".
            listener.activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(Double.parseDouble(listener.activity.standardFeeEdit.getText().toString())+listener.activity.sumExtraFees()+""));
        } else {
            listener.activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(listener.activity.sumExtraFees()+""));
        }
    }
}
