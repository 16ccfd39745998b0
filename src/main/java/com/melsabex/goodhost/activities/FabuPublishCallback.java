/*
 * Handles the server reply to publishing FabuActivity's form and reaches the activity through the
 * FabuPublishClickListener that created it. On a non-null reply with error code 1, it posts a
 * refresh event on the default EventBus, opens HuoyuanActivity and finishes FabuActivity. Any
 * other outcome shows an error toast and leaves the form open.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.extra.BusBean;
import com.melsabex.goodhost.bean.response.ErrorResp;

import org.greenrobot.eventbus.EventBus;

class FabuPublishCallback extends ApiCallback<ErrorResp> {
    final FabuPublishClickListener submitListener;

    FabuPublishCallback(FabuPublishClickListener submitListener, Class responseClass, String logTag) {
        super(responseClass, logTag);
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess(ErrorResp resp) {
        // Dismissed first so the loading dialog closes on both failure and success.
        submitListener.activity.dismissLoading();
        if (resp == null || resp.getError() != 1) {
            Toast.makeText(submitListener.activity, resp == null ? "发布失败" : resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(submitListener.activity, "发布成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(submitListener.activity, HuoyuanActivity.class);
        BusBean event = new BusBean();
        event.string = "刷新页面";
        event.pageIndex = 1;
        // The event carries fixed text and pageIndex 1 for any subscriber of BusBean.
        EventBus.getDefault().post(event);
        submitListener.activity.startActivity(intent);
        submitListener.activity.finish();
    }

    @Override
    public void onFail(VolleyError volleyError) {
        submitListener.activity.dismissLoading();
        Toast.makeText(submitListener.activity, "发布失败", Toast.LENGTH_SHORT).show();
    }
}
