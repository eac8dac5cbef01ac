/*
 * Media info listener, attached once the media is prepared, that hides the player's loading
 * indicator when video rendering starts or the video track reports lagging.
 */
package com.dratarex.vp.android.view;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
    final PreparedListener preparedListener;

    InfoListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && what != MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
            // Returning false marks every other info code as not handled.
            return false;
        }
        this.preparedListener.player.hideLoading();
        return true;
    }
}
