/*
 * Handles the reply to order creation for SubmitOrderClickListener, which disabled the confirm
 * button before sending. Error "1" re-enables the button, opens CallDriverActivity with the new
 * order id and finishes the order screen. Error "3" opens UnpaidOrderDialog, whose buttons
 * re-enable it. A null reply, any other code or a network failure re-enables it and shows a
 * failure toast.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.OrderResp;

class SubmitOrderCallback extends ApiCallback<OrderResp> {

    final SubmitOrderClickListener listener;

    SubmitOrderCallback(SubmitOrderClickListener listener, Class type, String response) {
        super(type, response);
        this.listener = listener;
    }

    @Override
    public void onSuccess(OrderResp resp) {

        listener.activity.dismissLoading();

        if (resp != null && resp.getError().equals("1")) {

            //恢复是否可点击
            listener.activity.confirmText.setClickable(true);

            Intent intent = new Intent(listener.activity, CallDriverActivity.class);
            intent.putExtra("orderid", resp.getOrderId());
            listener.activity.startActivity(intent);
            // finish() takes the order screen off the back stack, so Back does not return to the
            // submitted form.
            listener.activity.finish();
        } else if (resp != null && resp.getError().equals("3")) {

            // The confirm button stays disabled until one of the dialog's buttons runs.
            new UnpaidOrderDialog(SubmitOrderCallback.this, listener.activity, "提示", "您有未支付的订单，请先支付！");
        } else {
            //恢复是否可点击
            listener.activity.confirmText.setClickable(true);
            Toast.makeText(listener.activity, "下单失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError error) {

        listener.activity.confirmText.setClickable(true);
        listener.activity.dismissLoading();
        Toast.makeText(listener.activity, "下单失败", Toast.LENGTH_SHORT).show();
    }
}
