/*
 * Result callback for the avatar upload started by CropActivity's ImageUploadTask. On success it
 * hides the loading indicator, returns RESULT_OK to the caller and closes the crop screen. On
 * failure it hides the indicator and asks the user to upload again, leaving the screen open for a
 * retry.
 */
package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melsabex.goodhost.api.ApiCallback;
import com.melsabex.goodhost.bean.response.PersonalDataResp;

class AvatarUploadCallback extends ApiCallback<PersonalDataResp> {
    final CropActivity.ImageUploadTask parentTask;

    AvatarUploadCallback(CropActivity.ImageUploadTask imageUploadTask, Class responseClass, String endpoint) {
        super(responseClass, endpoint);
        this.parentTask = imageUploadTask;
    }

    @Override
    public void onSuccess(PersonalDataResp personalDataResp) {
        this.parentTask.activity.dismissLoading();
        this.parentTask.activity.setResult(Activity.RESULT_OK);
        this.parentTask.activity.finish();
    }

    @Override
    public void onFail(VolleyError volleyError) {
        this.parentTask.activity.dismissLoading();
        Toast.makeText(this.parentTask.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
    }
}
