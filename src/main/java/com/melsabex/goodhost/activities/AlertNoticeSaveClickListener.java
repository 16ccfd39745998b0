/*
 * Save button handler that sends the activity's checked alert codes through
 * ServerApi.setUserSetting. SaveSettingCallback reports the outcome.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.SetUserSettingResp;
import com.melsabex.goodhost.util.NetworkUtil;

class AlertNoticeSaveClickListener implements View.OnClickListener {
    final AlertNoticeActivity activity;

    AlertNoticeSaveClickListener(AlertNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a network the click does nothing: no loading dialog and no message.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.showLoading("正在更新");
            ServerApi.setUserSetting(activity, activity.checkedCodes, new SaveSettingCallback(this, SetUserSettingResp.class, "设置报警提醒"));
        }
    }
}
