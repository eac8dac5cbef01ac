package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgPDFInfo;

class ShowPdfBridge implements JsCallAndroid.ParamTask {

    final ShowPdfPageBridge outer;
    final String url;

    ShowPdfBridge(ShowPdfPageBridge outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    /**
     * The url field holds the whole argument, parsed into H5ArgPDFInfo for its URL and caption.
     */
    @Override
    public void run() {
        c.f.a.p gson = new c.f.a.p();
        H5ArgPDFInfo pdfInfo = gson.a(url, H5ArgPDFInfo.class);
        outer.host.goPDFViewerPage(pdfInfo.getUrl(), pdfInfo.getCaption());
    }

}
