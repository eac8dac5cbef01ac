/*
 * Drives the password-recovery screen through five independent server calls: sending the telephone
 * to isValidateImage, checking an account, loading an image validator, verifying the reset code
 * and resetting the password. Each request runs on a new thread, its reply is observed on the main
 * thread and passed to a matching pair of Find success and error handlers that report to the view,
 * and its Disposable is added to the inherited disposables. The presenter keeps no state between
 * calls, and nothing here enforces an order of steps.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import app.network.api.SmsApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.contract.user.UserDataMarker;
import com.dratarex.app.belvavia.view.user.FindPasswordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FindPasswordPresenter extends BasePresenter<FindPasswordActivity> implements UserDataMarker {
    private SmsApi accountApi;
    private UserApi userApi;

    public FindPasswordPresenter() {
        accountApi = RetrofitProvider.getPrimaryRetrofit().create(SmsApi.class);
        userApi = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
    }

    /**
     * Sends the telephone to isValidateImage. The view hears through onNeedValidateImageResult,
     * which gets the server's succeed flag.
     */
    public void sendResetCode(final String telephone) {
        Disposable disposable =
                accountApi.isValidateImage(telephone)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FindSendCodeSuccess(this), new FindSendCodeError(this));
        disposables.add(disposable);
    }


    /**
     * Reports through FindAccountCheckSuccess or FindAccountCheckError, both of which call
     * onRegisteredUserResult.
     */
    public void checkAccountExists(final String account) {
        Disposable disposable =
                userApi.isRegisterUser(account)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FindAccountCheckSuccess(this), new FindAccountCheckError(this));
        disposables.add(disposable);
    }

    /**
     * A failed load gives the view a null validator instead of data.
     */
    public void loadImgValidator() {
        Disposable disposable =
                accountApi.getValidateImage()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FindImgValidatorSuccess(this), new FindImgValidatorError(this));
        disposables.add(disposable);
    }

    /**
     * The view hears through onSendValidCodeResult, which is true only when the server flag and
     * its Boolean data are both true.
     */
    public void verifyResetCode(final String account, final String vailCode, final String imgUid) {
        Disposable disposable =
                accountApi.findPasswordValidCode(account, vailCode, imgUid)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FindVerifyCodeSuccess(this), new FindVerifyCodeError(this));
        disposables.add(disposable);
    }

    /**
     * onModifyPasswordResult gets true only when the succeed flag and the returned Boolean are
     * both true; any error gives false with an empty message.
     */
    public void resetPassword(final String account, final String password, final String validateCode, final String smsCode) {
        Disposable disposable =
                userApi.findPassword(account, password, validateCode, smsCode)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FindResetSuccess(this), new FindResetError(this));
        disposables.add(disposable);
    }
}
