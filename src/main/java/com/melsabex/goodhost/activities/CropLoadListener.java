/*
 * Image-load callback for the crop view. Hiding the progress bar on both outcomes keeps the
 * spinner from staying up when loading fails.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.isseiaoki.simplecropview.callback.LoadCallback;

/**
 * Hides the progress bar in both callbacks.
 */
class CropLoadListener implements LoadCallback {
    final CropActivity activity;

    CropLoadListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onSuccess() {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
