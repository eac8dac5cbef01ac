package app.bridge.action;

class ReloadDataBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ReloadDataBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Ignores data and the callback and calls host.goLoginAndReload.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.goLoginAndReload();
    }

}
