/*
 * When the shared player reports it is prepared, passes the duration to the callback in whole
 * seconds, truncated, then signals that playback started; for example 12800 ms becomes 12.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer.PlayCallback callback;

    PlayerPreparedListener(AudioPlayer.PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (callback != null) {
            callback.onDurationReady(AudioPlayer.player.getDuration() / 1000);
            callback.onPlayStarted();
        }
    }

}
