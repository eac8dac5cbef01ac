/*
 * Bridge handler that ignores the page's argument and callback and has the host open
 * QrCodeIdCardActivity for a result with request code 1008.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class ScanIdCardHandler implements BridgeHandler {
    final JsCallAndroid host;

    ScanIdCardHandler(JsCallAndroid host){
        this.host = host;
    }

    @Override
    public void handler(String s, CallBackFunction h) {
        host.scanIdCard();
    }
}
