/*
 * Prepared listener that installs an InfoListener once the media player is ready, so later
 * rendering-start events can hide the loading indicator.
 */
package com.dratarex.vp.android.view;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VPPlayer player;

    PreparedListener(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnInfoListener(new InfoListener(this));
    }
}
