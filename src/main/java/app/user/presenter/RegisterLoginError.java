/*
 * Handles failure of the login after registration by printing the stack trace and showing a toast
 * with the login_fail_manual string, instead of calling onLoginResult as RegisterLoginSuccess
 * does.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;

import io.reactivex.functions.Consumer;

class  RegisterLoginError implements Consumer<Throwable>{
    final RegisterPresenter presenter;

    RegisterLoginError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showToast( MyApplication.getInstance().getString(R.string.login_fail_manual));
    }
}
