/*
 * Bridge handler that ignores the page's argument and callback and calls the host's
 * requestLocation, which acts only when a page listener is set.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class GetLocationHandler implements BridgeHandler {
    final JsCallAndroid host;
    GetLocationHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void handler(String s, CallBackFunction h) {
        host.requestLocation();
    }
}
