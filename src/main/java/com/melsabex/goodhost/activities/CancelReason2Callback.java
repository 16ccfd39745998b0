/*
 * Handles the reply to the cancel-order request made by CancelReason2Click, dismissing the loading
 * indicator first on each path. Error "1" shows the cancel_dialog layout with its OK button wired
 * to CancelDialogOkClick. A null reply is handled like a network failure, with a toast and the
 * screen left open. Any other error shows the server's message and moves to MyOrderActivity,
 * finishing this screen.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ChangeOrderStateResp;

class CancelReason2Callback extends ApiCallback<ChangeOrderStateResp> {

    final CancelReason2Click owner;
    CancelReason2Callback(CancelReason2Click owner, Class clazz, String tag) {
        super(clazz, tag);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ChangeOrderStateResp changeOrderStateResp) {
        owner.activity.dismissLoading();
        // The error code is compared as the string "1" here, not as an integer as in the other
        // replies.
        if (changeOrderStateResp != null && changeOrderStateResp.getError().equals("1")) {
            View view = View.inflate(owner.activity, R.layout.cancel_dialog, null);
            owner.activity.dialog = new android.app.AlertDialog.Builder(owner.activity).create();
            owner.activity.dialog.setView(view);
            owner.activity.dialog.show();
            Button button = (Button) view.findViewById(R.id.dialog_ok);
            button.setOnClickListener(new CancelDialogOkClick(this));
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
