/*
 * Reports a failed login to the view with the throwable's message prefixed by "rxError:" and logs
 * the same text under the "login" tag.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class LoginError implements Consumer<Throwable> {
    final LoginPresenter presenter;

    LoginError(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.onLoginResult(false, "rxError:" + throwable.getMessage());
        LogUtils.logError("login", "rxError:" + throwable.getMessage());
    }
}
