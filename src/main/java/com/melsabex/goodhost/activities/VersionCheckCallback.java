/*
 * Shows the version check result on VersionUpdateActivity. A reply with error 1 is stored as
 * versionInfo, and the installed version name is shown with a "v" prefix. The update label then
 * either reads up to date in gray or becomes a blue prompt that opens the update dialog. Any other
 * reply, or a network failure, shows a toast and closes the activity.
 */
package com.melsabex.goodhost.activities;

import android.graphics.Color;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.VersionResp;
import com.melsabex.goodhost.util.FormatUtils;

class VersionCheckCallback extends ApiCallback<VersionResp> {
    final VersionUpdateActivity activity;

    VersionCheckCallback(VersionUpdateActivity activity, Class clazz, String tag) {
        super(clazz, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionResp resp) {
        activity.dismissLoading();
        if (resp != null && resp.getError() == 1) {
            activity.versionInfo = resp;
            String versionName = FormatUtils.getVersionName(activity);
            activity.versionCodeView.setText("v" + versionName);
            // A missing server version, or one that compares equal to or lower than the installed
            // name, counts as current, and the label gets no click handler.
            if (resp.getVersionCode() == null || FormatUtils.compareVersions(resp.getVersionCode(), versionName) <= 0) {
                activity.updateView.setText("已是最新版本");
                activity.updateView.setTextColor(activity.getResources().getColor(R.color.gray83));
            } else {
                activity.updateView.setText("点击更新");
                activity.updateView.setTextColor(Color.parseColor("#12b7f5"));
                activity.updateView.setOnClickListener(new VersionUpdateClickListener(this));
            }
            return;
        }
        Toast.makeText(activity, "请求失败，重新尝试", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFail(VolleyError err) {
        activity.dismissLoading();
        Toast.makeText(activity, "请求失败，重新尝试", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
