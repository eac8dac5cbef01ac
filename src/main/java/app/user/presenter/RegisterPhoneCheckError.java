/*
 * Prints the stack trace when the phone check fails and reports onRegisteredUserResult with a
 * false flag, false data and an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class RegisterPhoneCheckError implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterPhoneCheckError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onRegisteredUserResult(false, false, "");
    }
}
