/*
 * Runs once host.invokeTask executes it. It parses the JSON argument with Gson into H5ArgHospId
 * and asks the host to load the hospital page for that hospital id.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgHospId;

class ShowHospitalBridge implements JsCallAndroid.ParamTask {

    final ShowHospitalPageBridge outer;
    final String hospArg;

    ShowHospitalBridge(ShowHospitalPageBridge outer, String hospArg) {
        this.outer = outer;
        this.hospArg = hospArg;
    }

    @Override
    public void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        H5ArgHospId hospId = gson.fromJson(hospArg, H5ArgHospId.class);
        outer.host.loadHospPage(hospId.getHospId());
    }

}
