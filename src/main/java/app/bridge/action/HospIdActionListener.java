/*
 * Bridge handler that wraps each incoming JS payload in a HospIdArgCallback and passes it to the
 * owner's invokeTask; the callback function goes unused.
 */
package app.bridge.action;

class HospIdActionListener implements com.github.lzyzsd.jsbridge.BridgeHandler {
    final JsCallAndroid owner;
    HospIdActionListener(JsCallAndroid owner) {
        this.owner = owner;
    }

    @Override
    public void handler(final String data, com.github.lzyzsd.jsbridge.CallBackFunction function) {
        owner.invokeTask(new HospIdArgCallback(this, data));
    }
}
