/*
 * Ends a playback when the shared MediaPlayer finishes: it tells the callback given at creation,
 * then calls AudioPlayer.release so the player is freed and the stored callback cleared.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer.PlayCallback callback;

    PlayerCompletionListener(AudioPlayer.PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mPlayer) {
        if (callback != null) {
            callback.onPlayCompleted();
        }
        AudioPlayer.release();
    }

}
