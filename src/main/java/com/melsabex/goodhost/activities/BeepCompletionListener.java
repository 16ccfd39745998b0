/*
 * Rewinds a finished sound to position 0, so the player is ready to play the same sound again from
 * the beginning.
 */
package com.melsabex.goodhost.activities;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final MipcaActivityCapture capture;

    BeepCompletionListener(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
