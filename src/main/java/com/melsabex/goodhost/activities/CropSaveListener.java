/*
 * Save callback for the crop. On error it hides the loading indicator and asks the user to try
 * again. On success it uploads the saved avatar file through a new ImageUploadTask.
 */
package com.melsabex.goodhost.activities;

import android.net.Uri;
import android.widget.Toast;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

class CropSaveListener implements SaveCallback {
    final CropSaveClickListener parentClick;
    final File avatarFile;

    CropSaveListener(CropSaveClickListener cropSaveClickListener, File file) {
        this.parentClick = cropSaveClickListener;
        this.avatarFile = file;
    }

    @Override
    public void onError() {
        this.parentClick.activity.dismissLoading();
        Toast.makeText(this.parentClick.activity, "图片剪切失败，重新尝试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Uri uri) {
        if (this.avatarFile != null && this.avatarFile.exists()) {
            // The qualified new is needed because ImageUploadTask is an inner class of
            // CropActivity and must be bound to that instance.
            this.parentClick.activity.new ImageUploadTask().execute(new File[]{this.avatarFile});
        }
    }
}
