/*
 * Error handler for the PDF download that tells the viewer the download failed and then prints the
 * stack trace.
 */
package app.attachment.presenter;

import io.reactivex.functions.Consumer;

class ShowPdfLoadErrorConsumer implements Consumer<Throwable> {

    private final PdfPresenter presenter;

    ShowPdfLoadErrorConsumer(PdfPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onDownloaded(false);
        throwable.printStackTrace();
    }
}
