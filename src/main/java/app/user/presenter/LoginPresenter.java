/*
 * Performs login: the reply first passes through LoginSaveUserAction, which stores the session or
 * logs out, and then reaches LoginSuccess, which reports to the view. Request failures, and
 * exceptions thrown while saving, go to LoginError instead.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.contract.user.UserInfoUpdateView;
import com.dratarex.app.belvavia.view.user.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginActivity> implements UserInfoUpdateView {
    UserApi userApi;

    public LoginPresenter() {
        userApi = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
    }

    @Override
    public void updateUserInfo(String account, String pwd, String validValue, String token, int deviceType, String tokenId) {
        Disposable disposable =
                userApi.login(account, pwd, validValue, token, deviceType, tokenId)
                        .doOnNext(new LoginSaveUserAction(this))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginSuccess(this),
                                new LoginError(this));
        disposables.add(disposable);
    }
}
