package app.bridge.action;

class LoadUrlBridge implements Runnable {

    final JsCallAndroid host;
    final String url;

    LoadUrlBridge(JsCallAndroid host, String url) {
        this.host = host;
        this.url = url;
    }

    /**
     * Hands the phone number given at construction to host.listener to dial.
     */
    @Override
    public void run() {
        host.listener.onMessage(url);
    }

}
