package app.bridge.action;

class RefreshListener implements c.e.a.a.a_2 {
    final JsCallAndroid owner;
    RefreshListener(JsCallAndroid owner) {
        this.owner = owner;
    }

    /**
     * @param data            H5传过来的参数
     * @param jsCallback        回调通知H5
     */
    @Override
    public void a(String data, c.e.a.a.h jsCallback) {
        // Ignores both data and jsCallback; only the owner is signalled.
        owner.notifyDone();
    }
}
