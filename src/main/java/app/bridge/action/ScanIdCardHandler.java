package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class ScanIdCardHandler implements a_2 {
    final JsCallAndroid host;

    ScanIdCardHandler(JsCallAndroid host){
        this.host = host;
    }

    @Override
    public void a(String s, h h) {
        // The argument string and h are unused, because the scan takes no parameters.
        host.scanIdCard();
    }
}
