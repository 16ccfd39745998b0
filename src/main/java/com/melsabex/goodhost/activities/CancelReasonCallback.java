/*
 * Handles the cancel-order reply for CancelReasonActivity. On error "1" it first sets RESULT_OK
 * with the order's list position, then branches on orderTag. Tag 1 opens CancelDetailsActivity
 * with the returned data, posts "订单取消成功" and finishes. Tag 2 shows cancel_dialog, whose OK goes to
 * CancelDialogOkRefresh. A null reply is handled like a network failure, and any other error shows
 * the server's message and opens MyOrderActivity.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;

import org.greenrobot.eventbus.EventBus;

class CancelReasonCallback extends ApiCallback<ChangeOrderStateResp> {

    final CancelReasonClick owner;
    CancelReasonCallback(CancelReasonClick owner, Class clazz, String tag) {
        super(clazz, tag);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ChangeOrderStateResp changeOrderStateResp) {
        owner.activity.dismissLoading();
        if (changeOrderStateResp != null && changeOrderStateResp.getError().equals("1")) {
            // The result is set before either branch so the caller gets the position whichever
            // branch closes the screen; with an orderTag other than 1 or 2, the result is set and
            // nothing else happens.
            owner.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", owner.activity.position));//订单位置
            if (owner.activity.orderTag == 1) {
                Intent intent = new Intent(owner.activity, CancelDetailsActivity.class);
                intent.putExtra("data", changeOrderStateResp.getData());
                owner.activity.startActivity(intent);
                EventBus.getDefault().post("订单取消成功");
                owner.activity.finish();
                Log.e("取消", changeOrderStateResp.getData().toString());
            }

            else if (owner.activity.orderTag == 2) {
                View view = View.inflate(owner.activity, R.layout.cancel_dialog, null);
                owner.activity.dialog = new android.app.AlertDialog.Builder(owner.activity).create();
                owner.activity.dialog.setView(view);
                owner.activity.dialog.show();
                Button button = (Button) view.findViewById(R.id.dialog_ok);
                // On this path the screen stays open until OK is pressed, unlike orderTag 1, which
                // finishes at once.
                button.setOnClickListener(new CancelDialogOkRefresh(this));
            }
        } else if (changeOrderStateResp == null) {
            // A null response is taken as a network failure: the screen stays open.
            onFail(null);
        } else {
            Toast.makeText(owner.activity, "取消失败 " + changeOrderStateResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(owner.activity, MyOrderActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        owner.activity.dismissLoading();
        Toast.makeText(owner.activity, "取消失败", Toast.LENGTH_SHORT).show();
    }
}
