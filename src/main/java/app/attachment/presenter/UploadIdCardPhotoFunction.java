/*
 * Turns a local photo path into the ID-card resolve request. It puts the path itself in a
 * text/plain field named path and compresses the image using the view's compressor context. The
 * compressed file is attached as a photos part under the original file name. The API's Observable
 * is returned, and the flatMap in QrCodeIdCardPresenter subscribes to it.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;

import app.network.api.BaseApi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

class UploadIdCardPhotoFunction implements Function<String, ObservableSource<HttpResult<UploadIdCardResult>>> {

    private final QrCodeIdCardPresenter presenter;
    private final MediaType mediaType;
    private final BaseApi api;

    UploadIdCardPhotoFunction(QrCodeIdCardPresenter presenter, MediaType mediaType, BaseApi api) {
        this.presenter = presenter;
        this.mediaType = mediaType;
        this.api = api;
    }

    @Override
    public Observable<HttpResult<UploadIdCardResult>> apply(String photoUrl) throws Exception {


        Map<String, RequestBody> map = new HashMap<>();

        // String.valueOf turns a null path into the text null rather than throwing here, but new
        // File below throws on a null path.
        RequestBody pathPart = RequestBody.create(MediaType.get("text/plain")
                , String.valueOf(photoUrl));

        map.put("path", pathPart);

        File file = new File(photoUrl);
        // If no file exists at photoUrl, no request is built and an error observable is returned.
        if (file.exists()) {

            //压缩照片
            File f = new ImageCompressor(presenter.view.getCompressorContext()).compressFile(file);

            //准备文件
            LogUtils.logError(file.length() + " ::compress::" + f.length());
            // The body uses the compressed file f, while the part name below keeps the original
            // file's name.
            RequestBody requestBody = RequestBody.create(mediaType, f);
            MultipartBody.Part body = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);

            return api.resolveIdCard(map, body);
        }

        return Observable.error(new FileNotFoundException(photoUrl));
    }
}
