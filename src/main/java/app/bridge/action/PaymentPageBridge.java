/*
 * Handles a bridge call by wrapping the page's JSON data in a PaymentBridge and passing it to
 * host.invokeTask.
 */
package app.bridge.action;

class PaymentPageBridge implements com.github.lzyzsd.jsbridge.BridgeHandler {

    final JsCallAndroid host;

    PaymentPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction callBack) {
        host.invokeTask(new PaymentBridge(this, data));
    }

}
