/*
 * Answers a bridge call by calling host.goLoginAndReload, without reading the data string or
 * callback.
 */
package app.bridge.action;

class ReloadDataBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    ReloadDataBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.goLoginAndReload();
    }

}
