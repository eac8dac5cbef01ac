package app.upnp.control;

import app.device.Device;
import app.media.player.ui.upnp.control.ControlEvents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Devices found so far. Discovery adds and removes them from its own thread; each added device
 * is also reported to the device callback when one is set.
 */
public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private ControlEvents.DeviceCallback deviceCallback;

    public static DeviceManager getInstance() {
        return instance;
    }

    public void setDeviceCallback(ControlEvents.DeviceCallback callback) {
        this.deviceCallback = callback;
    }

    public void addDevice(Device device) {
        // A device found again is kept once.
        if (!devices.contains(device)) {
            devices.add(device);
        }
        if (deviceCallback != null) {
            deviceCallback.onDevice(device);
        }
    }

    public void removeDevice(Device device) {
        devices.remove(device);
    }

    public List<Device> getDevices() {
        return devices;
    }
}
