/*
 * Starts saving the cropped image. It makes sure the pictures directory exists, shows a loading
 * indicator and has the crop view write the result to avatar.png there. CropSaveListener takes
 * over once saving ends.
 */
package com.melsabex.goodhost.activities;

import android.net.Uri;
import android.view.View;

import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

class CropSaveClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropSaveClickListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        File dir = new File(StoragePaths.picturesDir);
        if (!dir.exists()) {// 文件夹是否存在
            dir.mkdirs();// 创建文件夹
        }
        File file = new File(dir, "avatar.png");
        this.activity.showLoading("正在处理");
        this.activity.cropImageView.startCrop(Uri.fromFile(file), new CropBitmapCallback(this), new CropSaveListener(this, file));
    }
}
