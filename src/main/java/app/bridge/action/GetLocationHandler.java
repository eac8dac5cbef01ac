package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class GetLocationHandler implements a_2 {
    final JsCallAndroid host;
    GetLocationHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void a(String s, h h) {
        // Both the argument string and h are ignored.
        host.requestLocation();
    }
}
