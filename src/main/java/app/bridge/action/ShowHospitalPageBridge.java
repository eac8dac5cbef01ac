/*
 * Handles a bridge call by wrapping the page's JSON data in a ShowHospitalBridge and passing it to
 * host.invokeTask.
 */
package app.bridge.action;

class ShowHospitalPageBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    ShowHospitalPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.invokeTask(new ShowHospitalBridge(this, data));
    }

}
