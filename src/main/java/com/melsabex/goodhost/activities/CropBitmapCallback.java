package com.melsabex.goodhost.activities;

import android.graphics.Bitmap;

/**
 * Both callbacks are empty; the work happens in CropSaveListener.
 */
class CropBitmapCallback implements com.isseiaoki.simplecropview.b.b {
    final CropSaveClickListener parentClick;

    CropBitmapCallback(CropSaveClickListener cropSaveClickListener) {
        this.parentClick = cropSaveClickListener;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Bitmap bitmap) {

    }
}
