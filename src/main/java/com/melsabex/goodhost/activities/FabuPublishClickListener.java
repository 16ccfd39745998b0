/*
 * Publish button handler for FabuActivity. When the input validates and a network is available, it
 * shows a loading dialog and sends the form through ServerApi.publishCarNeed, with
 * FabuPublishCallback handling the reply.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;

class FabuPublishClickListener implements View.OnClickListener {
    final FabuActivity activity;

    FabuPublishClickListener(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // validateInput runs first, so invalid input skips the network check. Neither false case
        // shows anything from this method.
        if (activity.validateInput() && NetworkUtil.isNetworkAvailable(activity)) {
            String details = activity.detailsEdit.getText().toString();
            if (!EmptyChecker.isNullOrEmpty(details)) {
                // Blank details keep the previous defaultText, so earlier text is sent instead of
                // an empty string.
                activity.defaultText = details;
            }
            activity.showLoading("正在发布");
            ServerApi.publishCarNeed(activity, activity.companyNameEdit.getText().toString(),
                    activity.addressEdit.getText().toString(),
                    activity.goodsTypeId,
                    activity.defaultText,
                    activity.carCountEdit.getText().toString(),
                    activity.carTypeId,
                    new FabuPublishCallback(this, ErrorResp.class, "发布货源"));
        }
    }
}
