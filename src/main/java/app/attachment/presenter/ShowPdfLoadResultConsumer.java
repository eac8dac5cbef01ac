/*
 * Reports the PDF download result to the viewer.
 */
package app.attachment.presenter;

import io.reactivex.functions.Consumer;

import java.io.File;

class ShowPdfLoadResultConsumer implements Consumer<Boolean> {

    private final PdfPresenter presenter;

    private final File file;

    ShowPdfLoadResultConsumer(PdfPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // Success needs all three: the save reported true, the file exists and it is non-empty;
        // e.g. a true save that leaves a 0-byte file reports false.
        presenter.view.onDownloaded(
                aBoolean
                        && file.exists()
                        && file.length() > 0);
    }
}
