/*
 * Drives the registration screen through six independent server calls: loading an image validator,
 * checking a phone, sending a verification code, registering, logging in after registration, and
 * the isValidateImage check. Each request runs on a new thread, is observed on the main thread,
 * reports to the view through a matching pair of Register success and error handlers, and has its
 * Disposable added to the inherited disposables. Only the login call has a side step:
 * RegisterSaveUserAction runs on the reply before the main-thread switch and stores the session
 * when the flag is true.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import app.network.api.SmsApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.contract.user.UserPresenterView;
import com.dratarex.app.belvavia.view.user.RegisterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterActivity> implements UserPresenterView {
    private SmsApi accountApi;
    private UserApi userApi;

    public RegisterPresenter() {
        accountApi = RetrofitProvider.getPrimaryRetrofit().create(SmsApi.class);
        userApi = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
    }

    public void loadImgValidator() {
        Disposable disposable =
                accountApi.getValidateImage()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterImgValidatorSuccess(this), new RegisterImgValidatorError(this));
        disposables.add(disposable);
    }

    public void checkPhoneRegistered(final String telephone) {
        Disposable disposable =
                userApi.isRegisterUser(telephone)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterPhoneCheckSuccess(this), new RegisterPhoneCheckError(this));
        disposables.add(disposable);
    }


    /**
     * The code counts as sent only when the succeed flag and its Boolean data are both true; an
     * error reports a fixed retry string from resources.
     */
    public void sendValiCode(final String telephone, final String validator, final String token) {
        Disposable disposable =
                accountApi.regValidCode(telephone, validator, token)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterSendCodeSuccess(this), new RegisterSendCodeError(this));
        disposables.add(disposable);
    }


    /**
     * onRegisterResult gets true only when flag and data are both true; errors report false with
     * "rxError:" plus the message.
     */
    public void registerUser(final String account, final String pwd, final String code, final String inviteCode) {
        Disposable disposable =
                userApi.register(account, pwd, code, inviteCode)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterSubmitSuccess(this), new RegisterSubmitError(this));
        disposables.add(disposable);
    }


    /**
     * userRole and inviteCode are passed as login's third and fourth arguments, the positions
     * LoginPresenter fills with validValue and token.
     */
    public void loginAfterRegister(final String telNum, final String pwd, final String userRole, final String inviteCode, int deviceType, String tokenId) {
        Disposable disposable =
                userApi.login(telNum, pwd, userRole, inviteCode, deviceType, tokenId)
                        .doOnNext(new RegisterSaveUserAction(this))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterLoginSuccess(this), new RegisterLoginError(this));
        disposables.add(disposable);
    }

    /**
     * Sends the telephone to isValidateImage, the same call as
     * FindPasswordPresenter.sendResetCode, and reports through onValidateImageNeeded.
     */
    public void checkInviteCode(final String telephone) {
        Disposable disposable =
                accountApi.isValidateImage(telephone)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RegisterCheckSuccess(this), new RegisterCheckError(this));
        disposables.add(disposable);
    }

}
