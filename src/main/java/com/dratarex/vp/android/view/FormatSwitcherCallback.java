package com.dratarex.vp.android.view;

/**
 * Picking an item in the switcher asks the player to play.
 */
class FormatSwitcherCallback implements EasySwitcher.Callback {
    final MediaController controller;

    FormatSwitcherCallback(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onSelectItem(int position, String name) {
        if (this.controller.mediaControl != null) {
            this.controller.mediaControl.onPlay();
        }
    }
}
