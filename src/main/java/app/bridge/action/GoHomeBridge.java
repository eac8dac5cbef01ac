/*
 * Steps back in the host WebView when possible; otherwise it shows the home tab, either directly
 * on MainActivity or by restarting MainActivity with clear-top and single-top flags.
 */
package app.bridge.action;

import android.content.Intent;

import com.dratarex.app.belvavia.view.home.MainActivity;

class GoHomeBridge implements Runnable {

    final JsCallAndroid host;

    GoHomeBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.webView != null && host.webView.canGoBack()) {
            host.webView.goBack();
        } else {
            // This compares exact class names, so a subclass of MainActivity skips the cast and
            // starts a new MainActivity instead.
            if (MainActivity.class.getName().equals(host.activity.getClass().getName())) {
                ((MainActivity) host.activity).goHomeTab();
            } else {
                Intent intent = new Intent(host.activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                host.activity.startActivity(intent);
            }
        }
    }

}
