/*
 * On a MediaPlayer error, resets the shared player without inspecting the two error codes, and
 * returns false to report the error as unhandled.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public boolean onError(MediaPlayer mPlayer, int s, int i) {
        AudioPlayer.player.reset();
        return false;
    }

}
