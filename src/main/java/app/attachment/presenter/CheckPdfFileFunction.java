/*
 * Pipeline step that writes the downloaded stream into the target file and emits whether FileUtils
 * reported the save as successful.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.utils.FileUtils;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.InputStream;

class CheckPdfFileFunction implements Function<InputStream, Boolean> {

    private final PdfPresenter presenter;

    private final File file;

    CheckPdfFileFunction(PdfPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public Boolean apply(InputStream inputStream) throws Exception {
        // Runs on the computation scheduler in PdfPresenter's chain; an exception here goes to the
        // error consumer.
        return FileUtils.saveStreamToFile(inputStream, file);
    }
}
