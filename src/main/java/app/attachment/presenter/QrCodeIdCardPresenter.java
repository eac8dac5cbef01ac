/*
 * Sends an ID-card photo to the server, either to resolve it or to verify it for a member, and
 * reports the answer to the QR-code ID-card activity. Each method wraps the photo path in an
 * Observable. A flatMap step then builds and sends the multipart request on the io scheduler. The
 * result or error is delivered to the view on the main thread, and each subscription is added to
 * the inherited disposables.
 */
package app.attachment.presenter;

import app.contract.beta.QrCodeIdCardContract;
import app.network.RetrofitProvider;
import app.network.api.BaseApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;

import io.reactivex.Observable;

import okhttp3.MediaType;

public class QrCodeIdCardPresenter extends BasePresenter<QrCodeIdCardActivity> implements QrCodeIdCardContract {

    public void uploadIdCard(String photoUrl) {

        BaseApi api = RetrofitProvider.getPrimaryRetrofit()
                .create(BaseApi.class);

        // The media type of the file part; the text fields use text/plain inside the request
        // functions.
        MediaType mediaType = MediaType.get("multipart/form-data");

        io.reactivex.disposables.Disposable disposable = Observable.just(photoUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new UploadIdCardPhotoFunction(this, mediaType, api))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IdCardUploadResultConsumer(this)
                        , new IdCardUploadErrorConsumer(this));

        disposables.add(disposable);
    }

    /**
     * memberId is sent as a text field alongside the photo rather than the photo path.
     */
    public void uploadIdCardForMember(int memberId, String photoUrl) {
        UserApi api = RetrofitProvider.getPrimaryRetrofit()
                .create(UserApi.class);

        MediaType mediaType = MediaType.get("multipart/form-data");

        io.reactivex.disposables.Disposable disposable = Observable.just(photoUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new VerifyIdCardPhotoFunction(this, memberId, mediaType, api))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IdCardVerifyResultConsumer(this)
                        , new IdCardVerifyErrorConsumer(this));
        disposables.add(disposable);
    }


}
