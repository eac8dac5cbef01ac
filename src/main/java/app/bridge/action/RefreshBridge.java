package app.bridge.action;

class RefreshBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    RefreshBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Ignores data and the callback and calls backToMainPage.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.backToMainPage();
    }

}
