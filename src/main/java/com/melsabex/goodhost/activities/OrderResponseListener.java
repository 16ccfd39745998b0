/*
 * Handles the reply to placing an order. Code "1" records the order and switches the screen to a
 * waiting-for-driver state with a cancel option. Code "3" shows a dialog telling the user an
 * unpaid order must be paid first. Anything else shows a failure toast. The dialog and cancel
 * listeners reach the activity through this listener's activity field. The order button is
 * re-enabled on every path.
 */
package com.melsabex.goodhost.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.OrderResp;

class OrderResponseListener extends ApiCallback<OrderResp> {
    final MyOrderCarActivity activity;

    OrderResponseListener(MyOrderCarActivity activity, Class<OrderResp> cls, String tag) {
        super(cls, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final OrderResp obj) {
        // This runs before branching, so the button is usable again whatever the outcome. Later
        // setClickable calls in the branches repeat it.
        activity.orderButton.setClickable(true);
        if (obj != null && obj.getError().equals("1")) {
            // The order id is stored on the activity for later requests about this order.
            activity.orderId = obj.getOrderId();
            activity.waveView.start();
            activity.callDriverText.setVisibility(View.VISIBLE);
            activity.orderLayout.setVisibility(View.GONE);
            activity.cancelLayout.setVisibility(View.VISIBLE);
            // The cancel listener holds the reply, so cancellation uses the order id from this
            // exact reply.
            activity.cancelLayout.setOnClickListener(new CancelReasonClickListener(this, obj));
        } else if (obj != null && obj.getError().equals("3")) {
            activity.orderButton.setClickable(true);
            View view = View.inflate(activity, R.layout.my_dialog, null);
            // The dialog is stored on the activity, because the ok and cancel listeners dismiss it
            // through that field.
            activity.dialog = new AlertDialog.Builder(activity).create();
            activity.dialog.setView(view);
            activity.dialog.show();
            // The views come from the inflated layout, not from the dialog, so looking them up
            // after show() still works.
            TextView tvText = (TextView) view.findViewById(R.id.content);
            Button dialog_ok = (Button) view.findViewById(R.id.dialog_ok);
            Button dialog_cancel = (Button) view.findViewById(R.id.dialog_cancel);
            tvText.setText("您有未支付的订单，请先支付!");
            dialog_ok.setOnClickListener(new OrderDialogOkListener(this));
            dialog_cancel.setOnClickListener(new OrderDialogCancelListener(this));
        } else {
            activity.orderButton.setClickable(true);
            Toast.makeText(activity, "下单失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {
        activity.orderButton.setClickable(true);
        Toast.makeText(activity, "下单失败", Toast.LENGTH_SHORT).show();
    }
}
