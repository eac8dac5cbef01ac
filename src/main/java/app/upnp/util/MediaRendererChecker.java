/*
 * Reports whether a non-null device's type equals the UPnP MediaRenderer version 1 type, ignoring
 * case.
 */
package app.upnp.util;

import app.device.Device;

public class MediaRendererChecker {
    public static boolean isMediaRenderer(Device device) {
        return device != null && "urn:schemas-upnp-org:device:MediaRenderer:1".equalsIgnoreCase(device.getDeviceType());
    }
}
