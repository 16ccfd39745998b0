/*
 * Scans for a barcode by polling FrameSource for its newest frame on the screen's Handler while
 * the screen is resumed. Each pass shows the frame, decodes it with ZXing, and either hands the
 * text to handleDecode or posts itself again after SCAN_INTERVAL. onResume starts the loop and
 * onPause removes any pending pass, so no decoding runs while paused. A beep from the default
 * notification sound marks each decode, and the player is released in onDestroy.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;

import camera.FrameSource;

/**
 * 二维码扫描界面: decodes the camera frames until a code is found, beeps and returns its text
 * under "result".
 */
public class MipcaActivityCapture extends TitleBarActivity {
    /**
     * Wait between attempts, 500 ms, so at most about two frames a second are decoded.
     */
    private static final long SCAN_INTERVAL = 500L;
    private ImageView previewView;
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    /**
     * One shared Runnable, so removeCallbacks in onPause cancels exactly what was posted.
     */
    private Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scanFrame();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipca_capture);
        previewView = (ImageView) findViewById(R.id.preview_view);
        initBeepSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(scanTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scanTask);
    }

    /**
     * Decodes the latest frame; without a frame or a code in it, tries again after SCAN_INTERVAL.
     */
    private void scanFrame() {
        // Null when the source has no frame yet; the loop simply tries again later.
        Bitmap frame = FrameSource.latestFrame();
        if (frame != null) {
            previewView.setImageBitmap(frame);
            String text = decode(frame);
            if (text != null) {
                handleDecode(text);
                return;
            }
        }
        // Reached only when nothing was read; a successful read returns above and ends the loop by
        // finishing.
        handler.postDelayed(scanTask, SCAN_INTERVAL);
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One packed ARGB int per pixel, e.g. 640 × 480 frame gives 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        // The luminance source turns the pixels into greyscale, and HybridBinarizer thresholds
        // that into black and white for the reader.
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleDecode(String resultString) {
        // The beep plays before the check, so an empty result beeps too.
        playBeepSound();
        // Empty text counts as a failed scan: a toast, then the loop restarts instead of
        // returning.
        if (resultString.equals("")) {
            Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show();
            handler.postDelayed(scanTask, SCAN_INTERVAL);
            return;
        }
        Intent resultIntent = new Intent();
        // RegisterActivity reads this "result" extra to fill its OBD device field.
        resultIntent.putExtra("result", resultString);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void initBeepSound() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // create gives null when the sound cannot be prepared; every use of the player checks for
        // that.
        mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_NOTIFICATION_URI);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new BeepCompletionListener(this));
        }
    }

    private void playBeepSound() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after release keeps playBeepSound from touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public String getPageTitle() {
        return "扫一扫";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
