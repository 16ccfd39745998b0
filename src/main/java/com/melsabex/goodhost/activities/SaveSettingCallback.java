/*
 * Reports the result of saving alert settings, and dismisses loading in every case. A success
 * toast appears only when the reply's error field is 0; any other code, or a network failure,
 * shows the update-failed toast.
 */
package com.melsabex.goodhost.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.SetUserSettingResp;

class SaveSettingCallback extends ApiCallback<SetUserSettingResp> {
    final AlertNoticeSaveClickListener parent;

    SaveSettingCallback(AlertNoticeSaveClickListener parent, Class clazz, String tag) {
        super(clazz, tag);
        this.parent = parent;
    }

    @Override
    public void onSuccess(SetUserSettingResp resp) {
        parent.activity.dismissLoading();
        // For this reply, 0 means success, whereas the version and brand replies treat 1 as
        // success.
        if (resp.getError() == 0) {
            Toast.makeText(parent.activity, "更新成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, "更新失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(VolleyError err) {
        parent.activity.dismissLoading();
        Toast.makeText(parent.activity, "更新失败", Toast.LENGTH_SHORT).show();
    }
}
