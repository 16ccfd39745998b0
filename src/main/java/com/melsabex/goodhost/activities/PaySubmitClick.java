/*
 * Starts payment with whichever method radio is checked, testing WeChat, then Alipay, then Dike.
 * With none checked, the tap does nothing.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class PaySubmitClick implements View.OnClickListener {
    final PayActivity activity;

    PaySubmitClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.wechatRadio.isChecked()) {
            activity.payWithWechat();
        } else if (activity.alipayRadio.isChecked()) {
            activity.payWithAlipay();
        } else if (activity.dikeRadio.isChecked()) {
            // For Dike, fromJiuyuan equal to 1 picks the Dike password prompt instead of the pay
            // password prompt.
            if (activity.fromJiuyuan == 1)
                activity.promptDikePassword();
            else
                activity.promptPayPassword();
        }
    }
}
