/*
 * Opens CancelReason2Activity for the current order with the extra "flag" set to 1, the value
 * CancelDialogOkClick tests in activity.flag to return to MainActivity after a successful cancel.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class CallDriverCancelClick implements View.OnClickListener {

    final CallDriverActivity activity;
    CallDriverCancelClick(CallDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,CancelReason2Activity.class);
        intent.putExtra("orderid", activity.orderId);
        intent.putExtra("flag", 1);             ///> 标识，取消成功后跳转至首页
        activity.startActivity(intent);
    }
}
