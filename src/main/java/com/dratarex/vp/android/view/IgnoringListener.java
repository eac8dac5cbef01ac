/*
 * Device callback for the player whose onDevice handler ignores each reported device and has no
 * effect.
 */
package com.dratarex.vp.android.view;

import app.media.player.core.device.Device;
import app.media.player.ui.upnp.control.ControlEvents;

class IgnoringListener implements ControlEvents.DeviceCallback {
    final VPPlayer player;

    IgnoringListener(VPPlayer player) {
        this.player = player;
    }

    @Override
    public void onDevice(Device device) {
    }
}
