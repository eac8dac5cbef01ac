/*
 * Prints the stack trace when loading the registration image validator fails and reports a failed
 * load with a null validator and an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class RegisterImgValidatorError implements Consumer<Throwable> {
    final RegisterPresenter presenter;

    RegisterImgValidatorError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onGetValidateImageResult(false, null, "");
    }
}
