/*
 * Stand-in for the UPnP stack's device (the stack is served by no registry): a device found by
 * the stand-in ControlPoint, with its services by service type. Not the real stack.
 */
package app.device;

import java.util.LinkedHashMap;
import java.util.Map;

public class Device extends app.media.player.core.device.Device {
    private final Map<String, Service> services = new LinkedHashMap<>();

    public Device(String deviceType, String name) {
        super(deviceType, name);
    }

    /** Adds a service that answers the given actions. */
    public Service addService(String serviceType, String... actionNames) {
        Service service = new Service(actionNames);
        services.put(serviceType, service);
        return service;
    }

    public Service getService(String serviceType) {
        return services.get(serviceType);
    }
}
