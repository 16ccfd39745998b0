/*
 * Watches the standard-fee field and refreshes the total price label after every edit. It reads
 * standardFeeEdit again instead of using the Editable it receives, and adds
 * OrderActivity.sumExtraFees() to that value.
 */
package com.melsabex.goodhost.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsabex.goodhost.util.FormatUtils;

class PriceTextWatcher implements TextWatcher {

    final OrderActivity activity;

    PriceTextWatcher(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty, or only a decimal point, means only the extras count, e.g. 0 + 35 gives 35.
        if(!activity.standardFeeEdit.getText().toString().equals("") && !activity.standardFeeEdit.getText().toString().equals(".")) {

            activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(Double.parseDouble(activity.standardFeeEdit.getText().toString()) + activity.sumExtraFees() + ""));
        }else{
            activity.totalPriceText.setText("￥ " + FormatUtils.formatMoney(activity.sumExtraFees() + ""));
        }
    }
}
