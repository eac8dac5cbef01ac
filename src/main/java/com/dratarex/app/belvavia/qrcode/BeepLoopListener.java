/*
 * Playback-completion listener for the scan beep.
 */
package com.dratarex.app.belvavia.qrcode;

import android.media.MediaPlayer;

class BeepLoopListener implements MediaPlayer.OnCompletionListener {
    final QrCodeActivity activity;

    BeepLoopListener(QrCodeActivity substitute) {
        activity = substitute;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinds to the start, so the next start() in playBeepAndVibrate plays the whole beep
        // again instead of starting from the end.
        mediaPlayer.seekTo(0);
    }
}
