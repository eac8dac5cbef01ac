package app.bridge.action;

class PaymentPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    PaymentPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Wraps the raw data in PaymentBridge and hands it to host.invokeTask.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new PaymentBridge(this, data));
    }

}
