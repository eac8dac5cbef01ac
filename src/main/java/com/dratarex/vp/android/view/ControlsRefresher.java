/*
 * Runnable that hides the top bar and makes the menu layer visible. It shows the close button only
 * when the current item's media type is 0, raising the menu layer first, and then calls
 * setCloseButton(true).
 */
package com.dratarex.vp.android.view;

import android.view.View;

class ControlsRefresher implements Runnable {
    final VPPlayer player;

    ControlsRefresher(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.topBar.setVisibility(View.GONE);
        if (this.player.menuLayer.getVisibility() == View.GONE) {
            this.player.menuLayer.setVisibility(View.VISIBLE);
        }
        if (this.player.videoInfo == null || this.player.videoInfo.getCurrentItem().getMediaType() != 0) {
            this.player.closeButton.setVisibility(View.GONE);
        } else {
            this.player.menuLayer.bringToFront();
            this.player.closeButton.setVisibility(View.VISIBLE);
        }
        this.player.setCloseButton(true);
    }
}
