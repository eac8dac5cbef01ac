/*
 * Stand-in for the UPnP stack's discovery listener (the stack is served by no registry).
 */
package app.device.event;

import app.device.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
