/*
 * Receives the user's stored alert settings and hands them to AlertNoticeActivity.applySettings.
 * Loading is dismissed either way, and a failed request shows a toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.UserSettingResp;

class AlertNoticeSettingCallback extends ApiCallback<UserSettingResp> {
    final AlertNoticeActivity activity;

    AlertNoticeSettingCallback(AlertNoticeActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserSettingResp resp) {
        activity.dismissLoading();
        // A null reply or an empty result list leaves the checkboxes unchanged and shows no
        // message.
        if (resp != null && resp.getResult().size() != 0) {
            activity.applySettings(resp);
        }
    }

    @Override
    public void onFail(VolleyError err) {
        activity.dismissLoading();
        Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
    }
}
