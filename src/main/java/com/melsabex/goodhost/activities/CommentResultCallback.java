/*
 * Handles the server's reply to submitting a comment. The progress dialog is dismissed on every
 * outcome. Error 1 shows a success toast and opens MainActivity, error 2 shows the server's own
 * message, and a network failure shows a failure toast.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.util.DialogUtil;

class CommentResultCallback extends ApiCallback<ErrorResp> {
    final CommentActivity activity;

    CommentResultCallback(CommentActivity activity, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ErrorResp errorResp) {
        DialogUtil.dismissDialog(this.activity.progressDialog);
        if (errorResp.getError() == 1) {
            Toast.makeText(this.activity, "评价成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
        } else if (errorResp.getError() == 2) {
            Toast.makeText(this.activity, errorResp.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError volleyError) {
        DialogUtil.dismissDialog(this.activity.progressDialog);
        Toast.makeText(this.activity, "评价失败", Toast.LENGTH_SHORT).show();
    }
}
