package com.melsabex.goodhost.activities;

/**
 * Hides the progress bar (8 is View.GONE) in both callbacks.
 */
class CropStateListener implements com.isseiaoki.simplecropview.b.c {
    final CropActivity activity;

    CropStateListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void b() {
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public void a() {
        this.activity.progressBar.setVisibility(8);
    }
}
