package app.bridge.action;

class CloseWindowBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    CloseWindowBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Passes the raw data string on through host.invokeTask without parsing it here.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new ReportArgCallback(this, data));
    }

}
