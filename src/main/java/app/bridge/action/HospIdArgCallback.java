/*
 * Task that, when run, parses the stored JSON into H5ArgHospId with a new Gson and passes its
 * hospital id to the listener owner's setCurrentHospId.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgHospId;

class HospIdArgCallback implements JsCallAndroid.ParamTask {
    final HospIdActionListener outer;
    final String json;
    HospIdArgCallback(HospIdActionListener outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        H5ArgHospId arg = new com.google.gson.Gson().fromJson(json, H5ArgHospId.class);
        outer.owner.setCurrentHospId(arg.getHospId());
    }
}
