/*
 * Runnable that, when run, calls onReset on the host's listener.
 */
package app.bridge.action;

class ReloadBridge implements Runnable {

    final JsCallAndroid host;

    ReloadBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.listener.onReset();
    }

}
