/*
 * Prints the stack trace when checkInviteCode's request fails and calls onValidateImageNeeded with
 * a false flag, false data and an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class RegisterCheckError implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterCheckError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onValidateImageNeeded(false, false, "");
    }
}
