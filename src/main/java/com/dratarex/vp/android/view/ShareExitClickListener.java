/*
 * Click handler shared by two views that picks its action from the clicked view's id: the share
 * view shares the video, the DLNA exit view exits DLNA, and any other id does nothing.
 */
package com.dratarex.vp.android.view;

import android.view.View;

import app.resource.ids.ViewIds;

class ShareExitClickListener implements View.OnClickListener {
    final VPPlayer player;

    ShareExitClickListener(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.video_share_tv_view) {
            this.player.shareVideo();
        } else if (v.getId() == ViewIds.txt_dlna_exit) {
            this.player.exitDlna();
        }
    }
}
