/*
 * Crop callback passed to startCrop alongside the save callback. Both of its methods are empty, so
 * the save outcomes are handled by CropSaveListener instead.
 */
package com.melsabex.goodhost.activities;

import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.callback.CropCallback;

class CropBitmapCallback implements CropCallback {
    final CropSaveClickListener parentClick;

    CropBitmapCallback(CropSaveClickListener cropSaveClickListener) {
        this.parentClick = cropSaveClickListener;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Bitmap bitmap) {

    }
}
