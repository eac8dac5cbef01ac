package app.bridge.action;

class ShowQuestionPageBridge implements c.e.a.a.a_2 {

    final JsCallAndroid host;

    ShowQuestionPageBridge(JsCallAndroid host) {
        this.host = host;
    }

    /**
     * Wraps the raw data in ShowQuestionBridge and hands it to host.invokeTask.
     */
    @Override
    public void a(String data, c.e.a.a.h callBack) {
        host.invokeTask(new ShowQuestionBridge(this, data));
    }

}
