// Stand-in for SimpleCropView's CropCallback: onSuccess(Bitmap) gets the cropped image.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
