/*
 * Bridge handler that wraps the page's JSON argument in a RedirectUrlTask and runs it through the
 * host's invokeTask, so malformed JSON shows a toast.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class RedirectUrlHandler implements BridgeHandler {
    final JsCallAndroid host;
    RedirectUrlHandler(JsCallAndroid host){
        this.host = host;
    }

    @Override
    public void handler(String s, CallBackFunction h) {
        host.invokeTask(new RedirectUrlTask(this, s));
    }
}
