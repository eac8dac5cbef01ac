/*
 * Self-rescheduling poll that decides, every 800 ms, whether the loading indicator should show,
 * and stops once the player is released. While paused, it shows the indicator only when both bars
 * are hidden and the position is still zero or less. While playing, it compares the position with
 * the previous poll and shows the indicator when it has not moved.
 */
package com.dratarex.vp.android.view;

import android.view.View;

class StallChecker implements Runnable {
    final VPPlayer player;

    StallChecker(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (!this.player.released) {
            // Without a media player or a loading view the checks are skipped, but the poll still
            // reposts below.
            if (this.player.mediaPlayer == null || this.player.loadingView == null) {
                if (this.player.loadingView != null) {
                    this.player.loadingView.setVisibility(View.GONE);
                }
            } else if (!this.player.mediaPlayer.isPlaying()) {
                if (this.player.topBar.getVisibility() == View.GONE && this.player.bottomBar.getVisibility() == View.GONE) {
                    if (this.player.mediaPlayer.getCurrentPosition() <= 0) {
                        this.player.loadingView.bringToFront();
                        this.player.loadingView.setVisibility(View.VISIBLE);
                    } else {
                        this.player.loadingView.setVisibility(View.GONE);
                    }
                } else {
                    this.player.loadingView.setVisibility(View.GONE);
                }
            } else {
                // Position not advancing while playing means playback is stalled
                int position = this.player.mediaPlayer.getCurrentPosition();
                if (this.player.lastPosition == position) {
                    this.player.loadingView.bringToFront();
                    this.player.loadingView.setVisibility(View.VISIBLE);
                } else {
                    this.player.loadingView.setVisibility(View.GONE);
                }
                // Saved for the next poll 800 ms later: 5000 followed by 5000 shows the indicator,
                // while 5000 followed by 5800 hides it.
                this.player.lastPosition = position;
            }
            // This repost runs in every branch while the player is not released; once released is
            // true, run returns without reposting and the loop ends.
            this.player.handler.postDelayed(this.player.stallChecker, 800);
        }
    }
}
