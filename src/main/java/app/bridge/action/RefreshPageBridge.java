/*
 * Answers a bridge call by calling host.clearHistory, without reading the data string or callback.
 */
package app.bridge.action;

class RefreshPageBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    RefreshPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.clearHistory();
    }

}
