/*
 * Handles the reply to a feedback submission started by FeedbackSubmitClickListener. It dismisses
 * the loading dialog and shows a success toast only for a non-null reply with error code 1.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.FeedBackResp;

class FeedbackCallback extends ApiCallback<FeedBackResp> {
    final FeedbackSubmitClickListener submitListener;

    FeedbackCallback(FeedbackSubmitClickListener submitListener, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess(FeedBackResp resp) {
        submitListener.activity.dismissLoading();
        // A null reply and a server error get the same retry message, and the server's error text
        // is not shown.
        if (resp == null || resp.getError() != 1) {
            Toast.makeText(submitListener.activity, "提交失败，请重新提交", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(submitListener.activity, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(VolleyError volleyError) {
        // A network failure shows the same retry message.
        Toast.makeText(submitListener.activity, "提交失败，请重新提交", Toast.LENGTH_SHORT).show();
        submitListener.activity.dismissLoading();
    }
}
