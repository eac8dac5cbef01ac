/*
 * Turns media-controller events into player actions. Seeks wait for the player's confirmation step
 * before they run, and play and stop go straight to the player. Shrink and expand pass the current
 * position to the playback listener's onPlayEnd and onSeek. A seek drag cancels any pending
 * message 10 (show controls) when it starts, scrubs live while it moves, and calls finishSeek when
 * it stops.
 */
package com.dratarex.vp.android.view;

class ControllerCallback implements MediaController.MediaControlCallback {
    final VPPlayer player;

    ControllerCallback(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekTo(int position) {
        // The seek waits: SeekConfirmCallback holds the target position and calls player.seek only
        // once the player completes the confirmation.
        this.player.confirmSeekRequest(new SeekConfirmCallback(this, position));
    }

    @Override
    public void onPlay() {
        this.player.togglePlayback();
    }

    @Override
    public void onShrink() {
        if (this.player.playbackListener != null) {
            this.player.playbackListener.onPlayEnd(this.player.mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onPause() {
        if (this.player.mediaPlayer.isPlaying()) {
            this.player.pause(true);
        } else {
            this.player.play(0);
        }
    }

    @Override
    public void onExpand() {
        if (this.player.playbackListener != null) {
            this.player.playbackListener.onSeek(this.player.mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onStop() {
        this.player.stopPlayback();
    }

    @Override
    public void onSeekStateChanged(MediaController.SeekState type, int percent) {
        if (type.equals(MediaController.SeekState.START)) {
            this.player.messageHandler.removeMessages(10);
        } else if (type.equals(MediaController.SeekState.STOP)) {
            this.player.finishSeek();
        } else {
            // Percent is taken of the total duration, so a 200000 ms duration at 25 percent gives
            // 50000 ms. The live scrub runs only when a playback listener is set.
            int position = (this.player.mediaPlayer.getDuration() * percent) / 100;
            if (this.player.playbackListener != null) {
                this.player.mediaPlayer.seekTo(position);
                this.player.updateTime();
            }
        }
    }
}
