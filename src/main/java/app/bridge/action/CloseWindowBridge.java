/*
 * Handles a bridge call by wrapping this handler and the page's data string in a
 * ReportArgCallback, which it hands to host.invokeTask.
 */
package app.bridge.action;

class CloseWindowBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    CloseWindowBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.invokeTask(new ReportArgCallback(this, data));
    }

}
