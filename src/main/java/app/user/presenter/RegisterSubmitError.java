package app.user.presenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.view.user.RegisterActivity;

import io.reactivex.functions.Consumer;

class RegisterSubmitError implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterSubmitError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    /**
     * Any error of the register call ends in a retry toast. The view's onRegisterResult is not
     * called.
     */
    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        ((RegisterActivity) presenter.view).showToast( MyApplication.getInstance().getString(R.string.register_failed_retry));
    }
}
