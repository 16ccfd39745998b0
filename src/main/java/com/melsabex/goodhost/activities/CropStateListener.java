package com.melsabex.goodhost.activities;

import com.isseiaoki.simplecropview.callback.LoadCallback;

/**
 * Hides the progress bar (8 is View.GONE) in both callbacks.
 */
class CropStateListener implements LoadCallback {
    final CropActivity activity;

    CropStateListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onSuccess() {
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public void onError() {
        this.activity.progressBar.setVisibility(8);
    }
}
