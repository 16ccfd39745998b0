/*
 * TextWatcher for an extra-fee name field in OrderActivity. After each edit it writes the field's
 * full text into both the display bean and the order request's extra entry.
 */
package com.melsabex.goodhost.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsabex.goodhost.bean.extra.ExtraFeeBean;
import com.melsabex.goodhost.bean.request.OrderReq;

/**
 * Mirrors a fee-name edit into both fee beans; the name does not change the total.
 */
class ExtraNameWatcher implements TextWatcher {

    final OrderActivity activity;
    final ExtraFeeBean feeBean;
    final OrderReq.extraBean orderExtra;

    ExtraNameWatcher(OrderActivity activity, ExtraFeeBean feeBean, OrderReq.extraBean orderExtra) {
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
        // Runs after every keystroke, so typing "tow" stores "t", then "to", then "tow" in both
        // beans; clearing the field stores "".
        feeBean.setName(s.toString());
        orderExtra.ExpensesName = s.toString();
    }
}
