package com.dratarex.app.belvavia.service;

import app.network.api.UserApi;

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
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

class PhotoUploadFunction implements Function<String, ObservableSource<HttpResult<String>>> {
    final CommonWorkerService service;
    final MediaType mediaType;
    final UserApi uploadApi;

    PhotoUploadFunction(CommonWorkerService service, MediaType mediaType, UserApi uploadApi) {
        this.service = service;
        this.mediaType = mediaType;
        this.uploadApi = uploadApi;
    }

    @Override
    public Observable<HttpResult<String>> apply(String photoUrl) throws Exception {
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(photoUrl));
        params.put("path", body);
        File photoFile = new File(photoUrl);
        if (photoFile.exists()) {
            ImageCompressor compressor = new ImageCompressor(service);
            compressor.setMaxHeight(120);
            compressor.setMaxWidth(120);
            File compressPhotoFile = compressor.compressFile(photoFile);
            LogUtils.logError(photoFile.length() + " ::compress::" + compressPhotoFile.length());

            RequestBody photoRB = RequestBody.create(mediaType, compressPhotoFile);
            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("photos", photoFile.getName(), photoRB);
            return uploadApi.uploadPhoto(params, photoPart);
        }
        return Observable.error(new FileNotFoundException(photoUrl));
    }
}
