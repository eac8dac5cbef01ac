package app.bridge.action;

class ReloadPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ReloadPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Ignores data and the callback and calls host.backToOrigin.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.backToOrigin();
    }

}
