/*
 * Dialog button handler that hides the player's bottom bar and then runs the completion callback
 * if one was supplied; with a null callback it only hides the bar.
 */
package com.dratarex.vp.android.view;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final VPPlayer.CompletionCallback callback;
    final VPPlayer player;

    ConfirmClickListener(VPPlayer player, VPPlayer.CompletionCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.player.bottomBar.setVisibility(View.GONE);
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
