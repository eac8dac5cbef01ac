/*
 * Runs once host.invokeTask executes it. The url field holds JSON, not a bare URL; Gson parses it
 * into H5ArgPDFInfo, whose url and caption open the PDF viewer.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgPDFInfo;

class ShowPdfBridge implements JsCallAndroid.ParamTask {

    final ShowPdfPageBridge outer;
    final String url;

    ShowPdfBridge(ShowPdfPageBridge outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        H5ArgPDFInfo pdfInfo = gson.fromJson(url, H5ArgPDFInfo.class);
        outer.host.goPDFViewerPage(pdfInfo.getUrl(), pdfInfo.getCaption());
    }

}
