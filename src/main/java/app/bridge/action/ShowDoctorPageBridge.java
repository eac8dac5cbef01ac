/*
 * Handles a bridge call by wrapping the page's JSON data in a ShowDoctorBridge and passing it to
 * host.invokeTask.
 */
package app.bridge.action;

class ShowDoctorPageBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    ShowDoctorPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.invokeTask(new ShowDoctorBridge(this, data));
    }

}
