// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview): an ImageView that
// loads a picture from a Uri, shows a centred crop frame, rotates by 90 degrees, and crops the
// framed square (scaled down to the output max size) and saves it as JPEG to a Uri, answering
// the callbacks on the main thread.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.Callback;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /**
     * Only FREE and CIRCLE exist here; the library also has ratio modes such as SQUARE and
     * RATIO_4_3, as well as CIRCLE_SQUARE.
     */
    public enum CropMode {
        FREE, CIRCLE
    }

    /**
     * Lacks the library's NOT_SHOW.
     */
    public enum ShowMode {
        SHOW_ALWAYS, SHOW_ON_TOUCH
    }

    /**
     * Only ROTATE_90D here; the library also has 180 and 270 degree and negative turns.
     */
    public enum RotateDegrees {
        ROTATE_90D(90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.FREE;
    private float initialFrameScale = 1f;
    private int compressQuality = 100;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private Bitmap source;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        invalidate();
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    /** The frame has no handles or guide lines here, so the show modes change nothing. */
    public void setHandleShowMode(ShowMode mode) {
    }

    public void setGuideShowMode(ShowMode mode) {
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    /**
     * Decodes on the calling thread before returning, where the library loads in the background;
     * only the callback is posted to the main thread.
     */
    public void startLoad(Uri sourceUri, LoadCallback callback) {
        Bitmap bitmap = null;
        try {
            InputStream in = getContext().getContentResolver().openInputStream(sourceUri);
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                in.close();
                int longest = Math.max(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (longest / options.inSampleSize > 2048) {
                    options.inSampleSize *= 2;
                }
                in = getContext().getContentResolver().openInputStream(sourceUri);
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            post(callback, false, null, null);
            return;
        }
        setImageBitmap(bitmap);
        post(callback, true, null, null);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /**
     * Crops, compresses and writes on the calling thread, where the library works in the
     * background. The frame is always the fixed centred one, since it cannot be dragged or resized
     * here as it can in the library.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback,
                          SaveCallback saveCallback) {
        Bitmap cropped = source == null ? null : cropBitmap();
        if (cropped == null) {
            post(cropCallback, false, null, null);
            post(saveCallback, false, null, null);
            return;
        }
        post(cropCallback, true, cropped, null);
        try {
            OutputStream out = getContext().getContentResolver().openOutputStream(saveUri);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
            } finally {
                out.close();
            }
            post(saveCallback, true, null, saveUri);
        } catch (Exception e) {
            post(saveCallback, false, null, null);
        }
    }

    /** The centred square (or whole image for FREE) scaled by the frame scale. */
    private Bitmap cropBitmap() {
        int width = source.getWidth();
        int height = source.getHeight();
        int frameW;
        int frameH;
        if (cropMode == CropMode.FREE) {
            frameW = Math.round(width * initialFrameScale);
            frameH = Math.round(height * initialFrameScale);
        } else {
            // CIRCLE crops the plain square here, while the library's CIRCLE mode masks the result
            // to a circle, which its CIRCLE_SQUARE mode does not.
            frameW = Math.round(Math.min(width, height) * initialFrameScale);
            frameH = frameW;
        }
        frameW = Math.max(1, frameW);
        frameH = Math.max(1, frameH);
        Bitmap cropped = Bitmap.createBitmap(source, (width - frameW) / 2, (height - frameH) / 2, frameW, frameH);
        if (outputMaxWidth > 0 && outputMaxHeight > 0
                && (frameW > outputMaxWidth || frameH > outputMaxHeight)) {
            float scale = Math.min((float) outputMaxWidth / frameW, (float) outputMaxHeight / frameH);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(frameW * scale)),
                    Math.max(1, Math.round(frameH * scale)), true);
        }
        return cropped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        // The image's drawn size under FIT_CENTER, and the centred frame inside it.
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        float imageW = source.getWidth() * scale;
        float imageH = source.getHeight() * scale;
        float frameW;
        float frameH;
        if (cropMode == CropMode.FREE) {
            frameW = imageW * initialFrameScale;
            frameH = imageH * initialFrameScale;
        } else {
            frameW = Math.min(imageW, imageH) * initialFrameScale;
            frameH = frameW;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawCircle(cx, cy, frameW / 2, framePaint);
        } else {
            canvas.drawRect(cx - frameW / 2, cy - frameH / 2, cx + frameW / 2, cy + frameH / 2, framePaint);
        }
    }

    private void post(final Callback callback, final boolean success,
                      final Bitmap bitmap, final Uri uri) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!success) {
                    callback.onError();
                } else if (callback instanceof LoadCallback) {
                    ((LoadCallback) callback).onSuccess();
                } else if (callback instanceof CropCallback) {
                    ((CropCallback) callback).onSuccess(bitmap);
                } else {
                    ((SaveCallback) callback).onSuccess(uri);
                }
            }
        });
    }
}
