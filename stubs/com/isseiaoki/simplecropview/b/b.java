// Stand-in for SimpleCropView's obfuscated CropCallback: a(Bitmap) is onSuccess.
package com.isseiaoki.simplecropview.b;

import android.graphics.Bitmap;

public interface b extends a {
    void a(Bitmap cropped);
}
