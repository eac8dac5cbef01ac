/*
 * Declares starting playback of a URL on a device, and stopping it.
 */
package app.upnp.api;

import app.device.Device;

public interface RendererController {
    boolean play(Device device, String url);
    boolean stop(Device device);
}
