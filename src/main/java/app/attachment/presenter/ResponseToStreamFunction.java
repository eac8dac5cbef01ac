/*
 * Pipeline step that exposes the downloaded response body as a byte stream for the next step to
 * write to a file.
 */
package app.attachment.presenter;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.InputStream;

class ResponseToStreamFunction implements Function<ResponseBody, InputStream> {

    private final PdfPresenter presenter;

    ResponseToStreamFunction(PdfPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public InputStream apply(ResponseBody responseBody) throws Exception {
        return responseBody.byteStream();
    }
}
