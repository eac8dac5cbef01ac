package app.attachment.presenter;

import d.a.d.n;

import e.P;

import java.io.InputStream;

class ResponseToStreamFunction implements n<P, InputStream> {

    private final PdfPresenter presenter;

    ResponseToStreamFunction(PdfPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only exposes the body's byte stream; it is read in CheckPdfFileFunction.
     */
    @Override
    public InputStream apply(P responseBody) throws Exception {
        return responseBody.byteStream();
    }
}
