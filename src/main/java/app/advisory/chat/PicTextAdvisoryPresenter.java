/*
 * Backs the picture-and-text advisory screen: it loads the chosen doctor and the user's members,
 * and submits a new question with its photos. Each request runs on the io scheduler and reports to
 * PicTextAdvisoryActivity through a small consumer on the main thread, and every Disposable goes
 * into the inherited list so onDestroy can cancel it. Submission is a chain of photo compression,
 * then upload, then result.
 */
package app.advisory.chat;

import app.network.api.AdvisoryApi;
import app.network.api.DoctorApi;
import app.network.api.MemberApi;
import app.contract.advisory.PicTextAdvisoryContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图文咨询 presenter
 */
public class PicTextAdvisoryPresenter extends BasePresenter<PicTextAdvisoryActivity> implements PicTextAdvisoryContract {

    @Override
    public void loadDoctor(int doctorId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(DoctorApi.class)
                .getDoctorInfo(doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DoctorInfoConsumer(PicTextAdvisoryPresenter.this)
                        , new DoctorInfoErrorConsumer(PicTextAdvisoryPresenter.this));

        disposables.add(disposable);
    }

    @Override
    public void loadMembers(int userId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class)
                .getMembers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MembersConsumer(PicTextAdvisoryPresenter.this)
                        , new MembersErrorConsumer(PicTextAdvisoryPresenter.this));
        disposables.add(disposable);
    }

    /**
     * 发送图文咨询
     *
     * @param memId    患者id
     * @param doctId   医生id
     * @param askInfo  问题
     * @param filePath 图片集
     */
    @Override
    public void sendPicTextAdvisory(int memId, int doctId, String askInfo, List<PicTextAdvisoryActivity.SelectedPhoto> filePath) {
        Map<String, RequestBody> params = new HashMap<>();
        // parts is filled by CompressImagesMapper and then emitted as the upload's part list, so
        // each call needs a fresh list.
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = MediaType.parse("text/plain");
        MediaType mimeType = MediaType.parse("multipart/form-data");

        // Every text field travels as a text/plain part; ids go as decimal strings, so memId 42 is
        // sent as "42".
        RequestBody memIdBody = RequestBody.create(textType, String.valueOf(memId));
        RequestBody doctIdBody = RequestBody.create(textType, String.valueOf(doctId));
        RequestBody askInfoBody = RequestBody.create(textType, askInfo);
        // AskType is always sent as the text "0".
        RequestBody askType = RequestBody.create(textType, String.valueOf(0));

        params.put("memId", memIdBody);
        params.put("doctId", doctIdBody);
        params.put("AskContent", askInfoBody);
        params.put("AskType", askType);


        AdvisoryApi api = RetrofitProvider.getPrimaryRetrofit().create(AdvisoryApi.class);

        // just emits the photo list once on io; the mapper compresses the existing photos into
        // parts, flatMap posts them with params through askQuestion, and the outcome returns on
        // the main thread, so compression never blocks the caller.
        Disposable disposable = Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(new CompressImagesMapper(PicTextAdvisoryPresenter.this, filePath, mimeType, parts))
                .flatMap(new CommitRequestMapper(PicTextAdvisoryPresenter.this, api, params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommitResultConsumer(PicTextAdvisoryPresenter.this)
                        , new CommitErrorConsumer(PicTextAdvisoryPresenter.this));

        disposables.add(disposable);
    }
}
