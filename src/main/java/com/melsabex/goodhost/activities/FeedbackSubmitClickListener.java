/*
 * Submit handler for FeedbackActivity. It hides the keyboard, and when a network is available and
 * the text is not empty, it shows a loading dialog and sends the text through
 * ServerApi.submitFeedback.
 */
package com.melsabex.goodhost.activities;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.FeedBackResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.KeyboardUtil;
import com.melsabex.goodhost.util.NetworkUtil;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hidden before any check, so the keyboard closes even when the submit is refused.
        KeyboardUtil.hideKeyboard(activity, activity.contentEdit);
        // Without a network nothing more happens, and no loading dialog appears.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String content = activity.contentEdit.getText().toString();
            if (EmptyChecker.isNullOrEmpty(content)) {
                Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            activity.showLoading("正在提交");
            ServerApi.submitFeedback(activity, content, new FeedbackCallback(this, FeedBackResp.class, "意见反馈"));
        }
    }
}
