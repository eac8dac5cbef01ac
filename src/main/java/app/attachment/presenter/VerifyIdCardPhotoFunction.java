/*
 * Turns a local photo path into the member ID-card verify request. It sends the member id as a
 * text/plain field named memberId and compresses the photo with the view's compressor context. The
 * compressed copy is attached as a photos part named after the original file. The API's Observable
 * is returned for the presenter's flatMap to subscribe to.
 */
package app.attachment.presenter;

import app.network.api.UserApi;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;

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

class VerifyIdCardPhotoFunction implements Function<String, ObservableSource<HttpResult<Boolean>>> {

    private final QrCodeIdCardPresenter presenter;
    private final int memberId;
    private final MediaType mediaType;
    private final UserApi api;

    VerifyIdCardPhotoFunction(QrCodeIdCardPresenter presenter, int memberId, MediaType mediaType, UserApi api) {
        this.presenter = presenter;
        this.memberId = memberId;
        this.mediaType = mediaType;
        this.api = api;
    }

    @Override
    public Observable<HttpResult<Boolean>> apply(String photoUrl) throws Exception {


        // Unlike the resolve request, the photo path itself is not sent; only memberId goes in the
        // text fields.
        Map<String, RequestBody> map = new HashMap<>();

        RequestBody memberIdPart = RequestBody.create(MediaType.get("text/plain")
                , String.valueOf(memberId));

        map.put("memberId", memberIdPart);

        // The existence check uses the uncompressed original; compression happens only after it
        // passes.
        File file = new File(photoUrl);
        // A missing file means no request is built and an error is returned, as a failed verify.
        if (file.exists()) {

            //压缩照片
            File f = new ImageCompressor(presenter.view.getCompressorContext()).compressFile(file);

            //准备文件
            LogUtils.logError(file.length() + " ::compress::" + f.length());
            // The compressed file f is uploaded, while file.getName() below labels the part with
            // the original's name.
            RequestBody requestBody = RequestBody.create(mediaType, f);
            MultipartBody.Part body = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);

            return api.certificateMemberCard(map, body);
        }

        return Observable.error(new FileNotFoundException(photoUrl));
    }
}
