package app.upnp.control;

import app.device.ControlPoint;

/**
 * Starts a control point and searches the network once; DeviceListener mirrors the devices it
 * reports into DeviceManager.
 */
public class SearchThread extends Thread {
    private final ControlPoint controlPoint = new ControlPoint();

    public SearchThread() {
        super("SearchThread");
        controlPoint.addDeviceChangeListener(new DeviceListener(this));
    }

    @Override
    public void run() {
        if (controlPoint.start()) {
            controlPoint.search();
        }
    }
}
