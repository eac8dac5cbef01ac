package app.bridge.action;

class ShowPdfPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ShowPdfPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Wraps the raw data in ShowPdfBridge and hands it to host.invokeTask.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new ShowPdfBridge(this, data));
    }

}
