package com.dratarex.vp.android.view;

import android.media.MediaPlayer;

/**
 * Hides the loading view for the two info codes below and marks them handled.
 */
class InfoListener implements MediaPlayer.OnInfoListener {
    final PreparedListener preparedListener;

    InfoListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 3: rendering started, 700: video track lagging
        if (what != 3 && what != 700) {
            // Other codes return false, leaving them unhandled.
            return false;
        }
        this.preparedListener.player.hideLoading();
        return true;
    }
}
