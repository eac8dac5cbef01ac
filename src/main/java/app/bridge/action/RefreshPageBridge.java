package app.bridge.action;

class RefreshPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    RefreshPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Ignores data and the callback and calls host.clearHistory.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.clearHistory();
    }

}
