/*
 * Confirms the unpaid-order dialog. It opens the order list with the "state" extra naming the
 * pending-payment status, then closes the ordering screen.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class OrderDialogOkListener implements View.OnClickListener {
    final OrderResponseListener parent;

    OrderDialogOkListener(OrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
        Intent intent = new Intent(parent.activity, MyOrderActivity.class);
        intent.putExtra("state", "待付款");
        parent.activity.startActivity(intent);
        // The button is re-enabled before finish(), matching the cancel path, although the
        // activity is closing.
        parent.activity.orderButton.setClickable(true);
        parent.activity.finish();
    }
}
