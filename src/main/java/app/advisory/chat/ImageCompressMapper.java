/*
 * Turns a chat image path into a "photos" multipart part: the file is compressed at quality 90,
 * sent as the part body and named after the original file. It runs on io inside sendImage, before
 * ImageUploadMapper sends the part.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

class ImageCompressMapper implements Function<String,MultipartBody.Part>{
    final AdvisoryChatPresenter presenter;
    final MediaType fileImage;

    ImageCompressMapper(AdvisoryChatPresenter presenter, MediaType fileImage) {
        this.presenter = presenter;
        this.fileImage = fileImage;
    }

    @Override
    public MultipartBody.Part apply(@NonNull String s) throws Exception {
        File rawFile = new File(s);

        if (rawFile.exists()) {
            LogUtils.logError("AdvisoryChatPresenter", "before compress:" + rawFile.length());
            ImageCompressor compressor = new ImageCompressor(presenter.view.getContext());
            compressor.setQuality(90);
            File file = compressor.compressFile(rawFile);
            RequestBody requestBody = RequestBody.create(fileImage, file);
            LogUtils.logError("AdvisoryChatPresenter", "after compress:" + file.length());
            return MultipartBody.Part.createFormData("photos", rawFile.getName(), requestBody);
        }
        // A missing file yields null, which RxJava 2's map turns into a NullPointerException
        // error, so the chain ends in ImageSendErrorConsumer instead of uploading.
        return null;
    }
}
