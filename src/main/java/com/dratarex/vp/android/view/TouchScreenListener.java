/*
 * Touch handler for the player surface that shows the controls on each finger-down and consumes
 * the touch only in FULL display mode, so in other modes the event passes on.
 */
package com.dratarex.vp.android.view;

import android.view.MotionEvent;
import android.view.View;

class TouchScreenListener implements View.OnTouchListener {
    final VPPlayer player;

    TouchScreenListener(VPPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Controls show once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.player.showControls();
        }
        return this.player.displayMode == MediaController.PageType.FULL;
    }
}
