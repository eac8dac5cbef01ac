/*
 * Plays one audio file or URL at a time through a single static MediaPlayer shared by all callers.
 * play stores one PlayCallback, tells the previously stored callback that its playback ended, and
 * reuses the player by resetting it. The listener classes in this package read the stored player
 * or call release. release frees the player and forgets the callback, so the next play builds a
 * new MediaPlayer.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dratarex.app.belvavia.utils.LogUtils;

public class AudioPlayer {

    /**
     * Package-visible so the prepared and error listeners can reach the current player; null until
     * the first play with a non-empty path, and null again after release.
     */
    static MediaPlayer player;
    private static PlayCallback callback;
    private static String currentPath = "";

    /**
     * Notifies the stored callback before dropping it, so the caller's UI can leave its playing
     * state; does nothing when no player exists.
     */
    public static void release() {
        if (player != null) {
            player.release();
            if (callback != null) {
                callback.onPlayCompleted();
            }
            player = null;
            callback = null;
        }
    }

    public static void play(String path, PlayCallback playCallback) {
        // The old callback hears completion even when this call then returns early.
        if (callback != null) {
            //停止上一次的播放回调
            callback.onPlayCompleted();
        }
        // A null callback starts nothing and leaves the previous callback stored.
        if (playCallback == null) {
            return;
        }
        callback = playCallback;
        // An empty path keeps the new callback but plays nothing and reports no error.
        if (!TextUtils.isEmpty(path) && path != null) {
            currentPath = path;
            if (player == null) {
                player = new MediaPlayer();
                player.setOnErrorListener(new PlayerErrorListener());
            } else {
                // Returns the reused player to its idle state so setDataSource is allowed again.
                player.reset();
            }
            try {
                LogUtils.logError(String.valueOf(callback.getPosition()));
                // 对于免提和非免提，采用不同的播放模式
                if (callback.getPosition() == 1) {
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
                // 设置播放音频数据文件
                player.setDataSource(path);
                // Synchronous prepare: a network path blocks the calling thread until enough data
                // is buffered.
                player.prepare();
                player.setOnPreparedListener(new PlayerPreparedListener(playCallback));
                player.setOnCompletionListener(new PlayerCompletionListener(playCallback));
                player.start();
            } catch (Exception e) {
                // Any failure from setting the stream, the source, prepare or start goes to the
                // new callback instead of being thrown.
                playCallback.onPlayError(e);
            }
        }
    }

    /**
     * Implemented by each chat bubble; getPosition picks the audio stream, with 1 choosing the
     * music stream and any other value the voice-call stream.
     */
    public abstract static class PlayCallback {
        public abstract void onDurationReady(int duration);

        public abstract void onPlayStarted();

        public abstract void onPlayCompleted();

        public abstract void onPlayError(Exception e);

        public abstract int getPosition();
    }

}
