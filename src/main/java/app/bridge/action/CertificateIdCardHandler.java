/*
 * Bridge handler that ignores the page's argument and callback and has the host open
 * QrCodeIdCardActivity for certification through certificateIdCard.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class CertificateIdCardHandler implements BridgeHandler {
    final JsCallAndroid host;

    CertificateIdCardHandler(JsCallAndroid host){
        this.host = host;
    }

    @Override
    public void handler(String s, CallBackFunction h) {
        host.certificateIdCard();
    }
}
