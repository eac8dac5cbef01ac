/*
 * Stand-in for the UPnP stack's device type that its UI callbacks report (the stack is served by
 * no registry). Not the real stack: it only carries the type and the friendly name.
 */
package app.media.player.core.device;

public class Device {
    private final String deviceType;
    private final String name;

    public Device(String deviceType, String name) {
        this.deviceType = deviceType;
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }
}
