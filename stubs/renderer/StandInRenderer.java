/*
 * Stand-in for a UPnP media renderer (a television) on the network, which can't be had here: a
 * stand-in Device of type MediaRenderer:1 whose AVTransport:1 service takes SetAVTransportURI,
 * Play and Stop and records them with their arguments. It plays nothing.
 */
package renderer;

import app.device.Device;
import app.device.Service;

public final class StandInRenderer {
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final Device DEVICE = new Device("urn:schemas-upnp-org:device:MediaRenderer:1", "客厅电视");
    public static final Service TRANSPORT = DEVICE.addService(AV_TRANSPORT, "SetAVTransportURI", "Play", "Stop");

    private StandInRenderer() {
    }
}
