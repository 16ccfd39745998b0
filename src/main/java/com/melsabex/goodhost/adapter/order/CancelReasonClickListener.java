/*
 * Click handler for the cancel button on every row whose state is not "8". When the order state is
 * "3" it refuses with a toast saying the trip has started and cannot be cancelled. Otherwise it
 * opens a cancel-reason screen for the order id. Order type "1" goes to CancelReason2Activity, and
 * any other type goes to CancelReasonActivity with an extra orderTag of 2.
 */
package com.melsabex.goodhost.adapter.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.activities.CancelReason2Activity;
import com.melsabex.goodhost.activities.CancelReasonActivity;
import com.melsabex.goodhost.bean.response.MyOrderResp;

class CancelReasonClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final MyOrderResp.RowsBean bean;

    CancelReasonClickListener(OrderAdapter adapter, MyOrderResp.RowsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // equals is called on the bean's values, so ordertype and orderstate must be non-null
        // here.
        if (bean.getOrdertype().equals("1")) {
            if (bean.getOrderstate().equals("3")){//行程已经开始，提示不能取消
                Toast.makeText(adapter.context, "行程已经开始，不能取消", Toast.LENGTH_SHORT).show();
            }else {
                    Intent intent = new Intent(adapter.context, CancelReason2Activity.class);
                    intent.putExtra("orderid", bean.getOrderid());
                    adapter.context.startActivity(intent);
            }
        }else {
            if (bean.getOrderstate().equals("3")){//行程开始 提示不能取消
                Toast.makeText(adapter.context, "行程已经开始，不能取消", Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(adapter.context, CancelReasonActivity.class);
                intent.putExtra("orderid", bean.getOrderid());
                // Only this branch passes orderTag; CancelReason2Activity receives just the order
                // id.
                intent.putExtra("orderTag",2);
                adapter.context.startActivity(intent);
            }
        }
    }
}
