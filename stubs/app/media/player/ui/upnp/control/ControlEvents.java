/*
 * Stand-in for the UPnP stack's control events (the stack is served by no registry): only the
 * callback through which a found device is reported.
 */
package app.media.player.ui.upnp.control;

import app.media.player.core.device.Device;

public class ControlEvents {
    public interface DeviceCallback {
        void onDevice(Device device);
    }
}
