/*
 * Bridge handler that wraps the page's JSON argument in a GoBoundDeviceDetailTask and runs it
 * through the host's invokeTask, which turns malformed JSON into a toast.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class GoBoundDeviceDetailHandler implements BridgeHandler{
    final JsCallAndroid host;
    GoBoundDeviceDetailHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void handler(String s, CallBackFunction h) {
        host.invokeTask(new GoBoundDeviceDetailTask(this, s));
    }
}
