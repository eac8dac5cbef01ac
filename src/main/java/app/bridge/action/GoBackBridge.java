/*
 * Steps back one page in the host WebView when it has history; otherwise a MainActivity, including
 * subclasses, gets a normal back press and any other activity is finished.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.view.home.MainActivity;

class GoBackBridge implements Runnable {

    final JsCallAndroid host;

    GoBackBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.webView != null && host.webView.canGoBack()) {
            host.webView.goBack();
        } else {
            if (host.activity instanceof MainActivity) {
                host.activity.onBackPressed();
            } else {
                host.activity.finish();
            }
        }
    }

}
