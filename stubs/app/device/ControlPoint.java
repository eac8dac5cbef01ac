/*
 * Stand-in for the UPnP stack's control point (the stack is served by no registry). Nothing goes
 * over the network: search() reports each device of NETWORK, the stand-in's list of devices on
 * the network (one stand-in media renderer), to the listeners.
 */
package app.device;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.event.DeviceChangeListener;
import renderer.StandInRenderer;

public class ControlPoint {
    private static final List<Device> NETWORK = Collections.singletonList(StandInRenderer.DEVICE);

    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public boolean start() {
        return true;
    }

    public boolean search() {
        for (Device device : NETWORK) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceAdded(device);
            }
        }
        return true;
    }
}
