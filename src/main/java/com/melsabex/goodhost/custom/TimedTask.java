package com.melsabex.goodhost.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;

/**
 * Starts when constructed: shows a progress dialog counting down the given seconds, then closes it
 * and calls onFinish on the main thread.
 */
public abstract class TimedTask {

    /**
     * The dialog is reached from the inner Countdown, so it lives for the whole count.
     */
    private final ProgressDialog progressDialog;

    public TimedTask(Context context, int seconds) {
        progressDialog = new ProgressDialog(context);
        // Back cannot close the dialog, so it stays until the countdown dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在检测，请稍候 " + seconds + " 秒");
        progressDialog.show();
        new Countdown(seconds).start();
    }

    public abstract void onFinish();

    private class Countdown extends CountDownTimer {

        Countdown(int seconds) {
            // The 1000L makes the product a long, so a large seconds value cannot overflow int.
            super(seconds * 1000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up, so 2,001 ms left reads 3 and 1,000 ms reads 1.
            progressDialog.setMessage("正在检测，请稍候 " + ((millisUntilFinished + 999) / 1000) + " 秒");
        }

        @Override
        public void onFinish() {
            // The dialog is closed before the subclass's onFinish runs.
            progressDialog.dismiss();
            TimedTask.this.onFinish();
        }
    }
}
