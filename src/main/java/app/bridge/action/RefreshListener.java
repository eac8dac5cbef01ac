/*
 * Bridge handler that ignores the incoming payload and only calls the owner's notifyDone.
 */
package app.bridge.action;

class RefreshListener implements com.github.lzyzsd.jsbridge.BridgeHandler {
    final JsCallAndroid owner;
    RefreshListener(JsCallAndroid owner) {
        this.owner = owner;
    }

    /**
     * @param data            H5传过来的参数
     * @param jsCallback        回调通知H5
     */
    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction jsCallback) {
        // jsCallback is never called here, so nothing is sent back through it.
        owner.notifyDone();
    }
}
