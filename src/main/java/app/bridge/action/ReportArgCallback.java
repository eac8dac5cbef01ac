/*
 * Task that, when run, parses its JSON into H5ArgReport with a new Gson and calls the outer bridge
 * host's goBodyCheckScanPage with the report id and title.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgReport;

class ReportArgCallback implements JsCallAndroid.ParamTask {
    final CloseWindowBridge outer;
    final String json;
    ReportArgCallback(CloseWindowBridge outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        H5ArgReport report = new com.google.gson.Gson().fromJson(json, H5ArgReport.class);
        outer.host.goBodyCheckScanPage(report.getReportId(), report.getTitle());
    }
}
