/*
 * Runnable that, when run, calls onBack on the host's listener.
 */
package app.bridge.action;

class StopBridge implements Runnable {

    final JsCallAndroid host;

    StopBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.listener.onBack();
    }

}
