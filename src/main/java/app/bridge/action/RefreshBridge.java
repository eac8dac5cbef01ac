/*
 * Answers a bridge call by calling host.backToMainPage, without reading the data string or
 * callback.
 */
package app.bridge.action;

class RefreshBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    RefreshBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.backToMainPage();
    }

}
