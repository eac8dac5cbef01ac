/*
 * Completion callback that ControllerCallback creates for a requested seek; when the player's
 * confirmation completes, it seeks the player to the stored position.
 */
package com.dratarex.vp.android.view;

class SeekConfirmCallback implements VPPlayer.CompletionCallback {
    final ControllerCallback controllerCallback;
    final int position;

    SeekConfirmCallback(ControllerCallback controllerCallback, int position) {
        this.controllerCallback = controllerCallback;
        this.position = position;
    }

    @Override
    public void onComplete() {
        this.controllerCallback.player.seek(this.position);
    }
}
