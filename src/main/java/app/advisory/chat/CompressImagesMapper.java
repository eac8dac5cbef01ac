/*
 * First step of sendPicTextAdvisory: compresses each selected photo that still exists on disk and
 * wraps it as a "photos" multipart part, off the main thread. It fills and returns the parts list
 * it was given, so the caller's list and the emitted list are one object.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

class CompressImagesMapper implements Function<List<PicTextAdvisoryActivity.SelectedPhoto>,List<MultipartBody.Part>>{
    final PicTextAdvisoryPresenter presenter;
    final List images;
    final MediaType mimeType;
    final List parts;
    CompressImagesMapper(PicTextAdvisoryPresenter presenter, List images, MediaType mimeType, List parts) {
        this.presenter = presenter;
        this.images = images;
        this.mimeType = mimeType;
        this.parts = parts;
    }

    @Override
    public List<MultipartBody.Part> apply(@NonNull List<PicTextAdvisoryActivity.SelectedPhoto> paths) throws Exception {
        // Iterates the images list from the constructor, not the emitted argument; in
        // sendPicTextAdvisory both are the same photo list. Photos whose file is missing are
        // skipped without notice, so if none exist the returned list is empty.
        for (PicTextAdvisoryActivity.SelectedPhoto path : (List<PicTextAdvisoryActivity.SelectedPhoto>) images) {
            File rawFile = new File(path.getPath());
            if (rawFile.exists()) {
                LogUtils.logError("PicTextAdvisoryPresenter", "file:" + rawFile.getName() + ",before compress size:" + rawFile.length());
                // A compressor is built per photo from the view's context, so the view must still
                // be attached.
                ImageCompressor compressor = new ImageCompressor(presenter.view.getContext());
                File file = compressor.compressFile(rawFile);
                LogUtils.logError("PicTextAdvisoryPresenter", "file:" + file.getName() + ",after compress size:" + file.length());
                RequestBody requestBody = RequestBody.create(mimeType, file);
                // The part is named after the original file while its body is the compressed file,
                // so the server sees the user's file name.
                MultipartBody.Part formData =
                        MultipartBody.Part.createFormData("photos", rawFile.getName(), requestBody);
                parts.add(formData);
            }

        }
        return parts;
    }
}
