package app.bridge.action;

class ShowHospitalPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ShowHospitalPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Wraps the raw data in ShowHospitalBridge and hands it to host.invokeTask.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new ShowHospitalBridge(this, data));
    }

}
