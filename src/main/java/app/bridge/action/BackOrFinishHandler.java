/*
 * Bridge handler that ignores the page's argument and callback and asks the host JsCallAndroid to
 * go back or finish.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class BackOrFinishHandler implements BridgeHandler {
    final JsCallAndroid host;
    BackOrFinishHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void handler(String s, CallBackFunction h) {
        host.backOrFinish();
    }
}
