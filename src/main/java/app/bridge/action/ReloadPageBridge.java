/*
 * Answers a bridge call by calling host.backToOrigin, without reading the data string or callback.
 */
package app.bridge.action;

class ReloadPageBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    ReloadPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.backToOrigin();
    }

}
