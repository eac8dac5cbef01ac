/*
 * Drives a UPnP renderer through its AVTransport service: play sets the transport URI and then
 * issues Play, while stop issues Stop. Each returns false as soon as the service, an action or the
 * URL is missing, or an invocation fails.
 */
package app.upnp.control;

import android.text.TextUtils;

import app.device.Action;
import app.device.Device;
import app.device.Service;
import app.upnp.api.RendererController;

public class AvTransportPlayer implements RendererController {
    @Override
    public boolean play(Device device, String url) {
        Service service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
        if (service == null) {
            return false;
        }
        Action set = service.getAction("SetAVTransportURI");
        if (set == null) {
            return false;
        }
        // Both actions are looked up before either is invoked, so a device lacking Play never gets
        // a SetAVTransportURI call.
        Action playAct = service.getAction("Play");
        if (playAct == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        set.setArgumentValue("InstanceID", 0);
        set.setArgumentValue("CurrentURI", url);
        set.setArgumentValue("CurrentURIMetaData", 0);
        // Play is sent only after the renderer accepts the new URI; a rejected URI ends the call
        // with false.
        if (!set.invoke()) {
            return false;
        }
        playAct.setArgumentValue("InstanceID", 0);
        playAct.setArgumentValue("Speed", "1");
        return playAct.invoke();
    }

    @Override
    public boolean stop(Device device) {
        Service service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
        if (service == null) {
            return false;
        }
        Action stopAct = service.getAction("Stop");
        if (stopAct == null) {
            return false;
        }
        stopAct.setArgumentValue("InstanceID", 0);
        return stopAct.invoke();
    }
}
