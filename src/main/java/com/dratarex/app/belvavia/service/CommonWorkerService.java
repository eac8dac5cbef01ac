package com.dratarex.app.belvavia.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.network.api.UserApi;
import app.network.RetrofitProvider;

import com.dratarex.app.belvavia.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;

public class CommonWorkerService extends IntentService {
    private static final String ACTION_UPLOAD_AVATAR = "com.dratarex.app.belvavia.service.action.UPLOAD_AVATAR";
    private static final String ACTION_CLEAR_DIR = "com.dratarex.app.belvavia.service.action.CLEAR_DIR";
    private static final String EXTRA_PARAM_PATH = "com.dratarex.app.belvavia.service.extra.PARAM_PATH";

    public CommonWorkerService() {
        super("CommonWorkerService");
    }

    public static void startClearDir(Context context, String path) {
        Intent intent = new Intent(context, CommonWorkerService.class);
        intent.setAction(ACTION_CLEAR_DIR);
        intent.putExtra(EXTRA_PARAM_PATH, path);
        context.startService(intent);
    }

    public static void startUploadAvatar(Context context, String path) {
        Intent intent = new Intent(context, CommonWorkerService.class);
        intent.setAction(ACTION_UPLOAD_AVATAR);
        intent.putExtra(EXTRA_PARAM_PATH, path);
        context.startService(intent);
    }

    private void uploadAvatar(String path) {
        UserApi uploadApi = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        Observable.just(path)
                .subscribeOn(Schedulers.io()).flatMap(new PhotoUploadFunction(this, mediaType, uploadApi))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessConsumer(this),
                new UploadErrorConsumer(this));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_AVATAR.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM_PATH);
                uploadAvatar(param1);
            } else if (ACTION_CLEAR_DIR.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM_PATH);
                clearDirectory(param1);
            }
        }
    }

    private void clearDirectory(String path) {
        Log.e("CommonWorkerService", "handleClearDir, path:" + path);
        FileUtils.clearDirectory(path);
    }
}
