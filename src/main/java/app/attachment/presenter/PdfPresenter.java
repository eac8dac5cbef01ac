/*
 * Downloads a PDF from a URL into a given file and tells the viewer activity whether it worked.
 * The chain fetches the body on the io scheduler and turns it into a stream. It then saves the
 * stream to the file on the computation scheduler and reports on the main thread.
 */
package app.attachment.presenter;

import app.contract.beta.PdfViewerContract;
import app.network.RetrofitProvider;
import app.network.api.BaseApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.common.PDFViewerActivity;

import java.io.File;

public class PdfPresenter extends BasePresenter<PDFViewerActivity> implements PdfViewerContract {

    public void loadPdf(String url, File targetFile) {

        // A new API proxy is created on each call.
        BaseApi api = RetrofitProvider.getPrimaryRetrofit()
                .create(BaseApi.class);

        io.reactivex.disposables.Disposable disposable = api.downloadUrl(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new ResponseToStreamFunction(this))
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new CheckPdfFileFunction(this, targetFile))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShowPdfLoadResultConsumer(this, targetFile)
                        , new ShowPdfLoadErrorConsumer(this));
        // Registered in the inherited disposables so its lifetime is tied to that collection.
        disposables.add(disposable);
    }
}
