package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class BackOrFinishHandler implements a_2 {
    final JsCallAndroid host;
    BackOrFinishHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void a(String s, h h) {
        // The argument string and h are unused, and all the work is posted to the UI thread.
        host.backOrFinish();
    }
}
