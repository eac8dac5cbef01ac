package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class CertificateIdCardHandler implements a_2 {
    final JsCallAndroid host;

    CertificateIdCardHandler(JsCallAndroid host){
        this.host = host;
    }

    @Override
    public void a(String s, h h) {
        // The argument string and h are unused, because this takes no parameters.
        host.certificateIdCard();
    }
}
