package app.bridge.action;

class ShowDoctorPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ShowDoctorPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Wraps the raw data in ShowDoctorBridge and hands it to host.invokeTask.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new ShowDoctorBridge(this, data));
    }

}
