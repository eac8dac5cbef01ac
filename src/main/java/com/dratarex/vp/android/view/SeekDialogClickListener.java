/*
 * Dialog button handler for a seek request. It hides the player's bottom bar and restarts playback
 * of the current video item at the stored position, so the player's videoInfo must be set.
 */
package com.dratarex.vp.android.view;

import android.content.DialogInterface;
import android.view.View;

class SeekDialogClickListener implements DialogInterface.OnClickListener {
    final VPPlayer.SeekRequest request;
    final int position;

    SeekDialogClickListener(VPPlayer.SeekRequest request, int position) {
        this.request = request;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.request.player.bottomBar.setVisibility(View.GONE);
        this.request.player.startPlayback(this.request.player.videoInfo.getCurrentItem(), this.position);
    }
}
