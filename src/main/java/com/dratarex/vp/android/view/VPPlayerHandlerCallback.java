/*
 * Handler callback that runs the player's timed work by message code. Code 10 shows the controls,
 * and ControllerCallback cancels it when a seek drag starts. Code 11 is the recurring progress
 * tick, and codes 12 and 13 hand the message to the player's download-progress and play-info
 * handlers. Each progress tick updates the limit tip and reports the position to the playback
 * listener. It then either stops playback at the minute limit or refreshes the time and schedules
 * the next tick.
 */
package com.dratarex.vp.android.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.resource.ids.StringIds;

class VPPlayerHandlerCallback implements Handler.Callback {
    final VPPlayer player;

    VPPlayerHandlerCallback(VPPlayer player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                this.player.showControls();
                break;
            case 11:
                int position = this.player.mediaPlayer.getCurrentPosition();
                int limitMinutes = this.player.playbackListener.getTryLookTime();
                // The tip shows only when videoInfo is set, the limit is positive and the item
                // lacks full access; in every other case a visible tip is hidden.
                if (!(this.player.videoInfo == null || limitMinutes <= 0 || this.player.videoInfo.isFullAccess())) {
                    if (this.player.seekTipView.getVisibility() == View.GONE) {
                        this.player.seekTipView.setVisibility(View.VISIBLE);
                        // The tip joins two string resources: the first takes the listen word for
                        // media type 0 and the look word otherwise, and the second takes the limit
                        // in minutes.
                        this.player.seekTipText.setText(new StringBuilder(String.valueOf(this.player.getResources().getString(StringIds.tips_can_seek01, new Object[]{this.player.videoInfo.getCurrentItem().getMediaType() == 0 ? this.player.getResources().getString(StringIds.vp_video_listen) : this.player.getResources().getString(StringIds.vp_video_look)}))).append(this.player.getResources().getString(StringIds.tips_can_seek02, new Object[]{String.valueOf(limitMinutes)})).toString());
                    }
                    this.player.seekTipView.bringToFront();
                } else if (this.player.seekTipView.getVisibility() == View.VISIBLE) {
                    this.player.seekTipView.setVisibility(View.GONE);
                }
                if (this.player.playbackListener != null) {
                    this.player.playbackListener.setPlayPosition(position);
                }
                // Stop once the allowed number of minutes has been played
                if (limitMinutes > 0 && position >= (limitMinutes * 60) * 1000) {
                    // With a 5-minute limit the threshold is 300000 ms; stopping leaves without
                    // scheduling another tick, so the loop ends here.
                    this.player.stopPlayback();
                    this.player.playbackListener.onTryLookEnd();
                    break;
                } else {
                    this.player.updateTime();
                    // Rescheduling on each tick is what keeps message 11 recurring.
                    this.player.scheduleProgress();
                    break;
                }
            case 12:
                this.player.handleDownloadProgress(msg);
                break;
            case 13:
                this.player.handlePlayInfo(msg);
                break;
        }
        // Returning false lets the Handler also run its own handleMessage for the same message.
        return false;
    }
}
