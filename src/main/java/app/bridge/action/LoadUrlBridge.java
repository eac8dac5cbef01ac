package app.bridge.action;

class LoadUrlBridge implements Runnable {

    final JsCallAndroid host;
    final String url;

    LoadUrlBridge(JsCallAndroid host, String url) {
        this.host = host;
        this.url = url;
    }

    /**
     * Loads the url given at construction, through host.listener.
     */
    @Override
    public void run() {
        host.listener.loadUrl(url);
    }

}
