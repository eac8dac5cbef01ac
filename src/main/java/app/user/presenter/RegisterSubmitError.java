package app.user.presenter;

import io.reactivex.functions.Consumer;

class RegisterSubmitError implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterSubmitError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    /**
     * Any error of the register call reaches the view as a failed registration, which enables the
     * register button again.
     */
    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onRegisterResult(false, "rxError:" + throwable.getMessage());
    }
}
