/*
 * Uploads a cropped avatar photo: the file is wrapped in a one-item stream, AvatarUploadRequest
 * turns it into a compressed multipart upload on an I/O thread, and the reply or error comes back
 * on the Android main thread to AvatarUploadSuccess or AvatarUploadError, which both report to the
 * view through postResult.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.contract.user.AvatarCropActivity;
import com.dratarex.app.belvavia.contract.user.UserPresenterMarker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;

import java.io.File;

public class AvatarCropPresenter extends BasePresenter<AvatarCropActivity> implements UserPresenterMarker {

    public void uploadAvatar(File photoFile) {
        UserApi userApi = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);

        // This form-data type goes to AvatarUploadRequest and becomes the content type of the
        // photo part's body.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        Disposable disposable =
                Observable.just(photoFile)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new AvatarUploadRequest(this, mediaType, userApi))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AvatarUploadSuccess(this), new AvatarUploadError(this));
        disposables.add(disposable);
    }
}
