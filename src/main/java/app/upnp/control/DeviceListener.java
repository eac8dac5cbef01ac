/*
 * Relays device discovery events to the shared DeviceManager, adding devices as they appear and
 * removing them as they go, and logs each event under the "SearchThread" tag.
 */
package app.upnp.control;

import app.device.Device;
import app.device.event.DeviceChangeListener;
import app.upnp.util.UpnpLog;

class DeviceListener implements DeviceChangeListener {
    final SearchThread searchThread;

    DeviceListener(SearchThread owner) {
        this.searchThread = owner;
    }

    @Override
    public void deviceAdded(Device device) {
        UpnpLog.debug("SearchThread", "control point add a device..." + device.getDeviceType() + device.getName());
        DeviceManager.getInstance().addDevice(device);
    }

    @Override
    public void deviceRemoved(Device device) {
        UpnpLog.debug("SearchThread", "control point remove a device");
        DeviceManager.getInstance().removeDevice(device);
    }
}
