/*
 * Closes the unpaid-order dialog and makes the order button clickable again, so the user can retry
 * ordering.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class OrderDialogCancelListener implements View.OnClickListener {
    final OrderResponseListener parent;

    OrderDialogCancelListener(OrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
        parent.activity.orderButton.setClickable(true);
    }
}
