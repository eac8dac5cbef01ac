/*
 * Builds and starts the avatar upload for one photo file inside AvatarCropPresenter's flatMap, so
 * it runs on the I/O thread chosen there. It compresses the photo, wraps the result as a multipart
 * part and returns the server call's observable, whose reply becomes the upload's outcome.
 */
package app.user.presenter;

import app.network.api.UserApi;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class AvatarUploadRequest implements Function<File, ObservableSource<HttpResult<String>>> {

    final AvatarCropPresenter avatarPresenter;
    final MediaType mediaType;
    final UserApi userApi;

    AvatarUploadRequest(AvatarCropPresenter avatarCropPresenter, MediaType mediaType1, UserApi api) {
        avatarPresenter =avatarCropPresenter;
        mediaType =mediaType1;
        userApi = api;
    }

    @Override
    public Observable<HttpResult<String>> apply(File file) throws Exception {
        Map<String, RequestBody> params = new HashMap<>();
        // The plain-text part "path" with the value "avatar" is sent alongside the photo in the
        // same multipart form.
        params.put("path", RequestBody.create(MediaType.parse("text/plain"), "avatar"));
        // Shrink the photo before it is uploaded
        ImageCompressor compressor =new ImageCompressor(MyApplication.getInstance());
        compressor.setMaxHeight(120);
        compressor.setMaxWidth(120);
        File newFile =compressor.compressFile(file);
        LogUtils.logError(file.length()+" ::compress::"+newFile.length());
        RequestBody requestBody = RequestBody.create(mediaType, newFile);
        // The part is named "photos" and carries the original file's name, while its body holds
        // the compressed file's bytes.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);

        return userApi.uploadPhoto(params, photo);
    }
}
