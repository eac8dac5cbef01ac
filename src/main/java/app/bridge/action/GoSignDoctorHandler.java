/*
 * Bridge handler that ignores the page's argument and callback and has the host open
 * SignDoctorActivity directly, with no extras.
 */
package app.bridge.action;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class GoSignDoctorHandler implements BridgeHandler{
    final JsCallAndroid host;
    GoSignDoctorHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void handler(String s, CallBackFunction h) {
        host.goSignDoctor();
    }
}
