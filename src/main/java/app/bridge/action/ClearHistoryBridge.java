/*
 * Clears the host WebView's back history when a WebView exists, then calls host.backToOrigin in
 * every case.
 */
package app.bridge.action;

class ClearHistoryBridge implements Runnable {

    final JsCallAndroid host;

    ClearHistoryBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.webView != null) {
            host.webView.clearHistory();
        }
        host.backToOrigin();
    }

}
