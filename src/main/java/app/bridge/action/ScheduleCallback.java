/*
 * Bridge handler that wraps each JS payload in a GoBindDeviceTask and hands it to the owner's
 * invokeTask; the callback goes unused.
 */
package app.bridge.action;

class ScheduleCallback implements com.github.lzyzsd.jsbridge.BridgeHandler {
    final JsCallAndroid owner;

    ScheduleCallback(JsCallAndroid owner) {
        this.owner = owner;
    }

    @Override
    public void handler(final String data, com.github.lzyzsd.jsbridge.CallBackFunction function) {
        owner.invokeTask(new GoBindDeviceTask(this, data));
    }

}
