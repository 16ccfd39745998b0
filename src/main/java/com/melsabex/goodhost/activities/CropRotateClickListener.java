/*
 * Click handler that rotates the image in the crop view by 90 degrees on each tap, so four taps
 * bring it back to where it started.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CropRotateClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropRotateClickListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
