package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class GoSignDoctorHandler implements a_2{
    final JsCallAndroid host;
    GoSignDoctorHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void a(String s, h h) {
        // No argument is read and h is not used here.
        host.goSignDoctor();
    }
}
