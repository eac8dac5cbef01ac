package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgDoctId;

class ShowDoctorBridge implements JsCallAndroid.ParamTask {

    final ShowDoctorPageBridge outer;
    final String doctorArg;

    ShowDoctorBridge(ShowDoctorPageBridge outer, String doctorArg) {
        this.outer = outer;
        this.doctorArg = doctorArg;
    }

    /**
     * Parses the argument into H5ArgDoctId and opens the picture-text advisory page for its doctor id.
     */
    @Override
    public void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        H5ArgDoctId doctId = gson.fromJson(doctorArg, H5ArgDoctId.class);
        outer.host.goPicTextAdvisoryPage(doctId.getDoctorId());
    }

}
