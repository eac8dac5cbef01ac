/*
 * Prints the stack trace when loading the image validator fails and reports a failed load with no
 * ImgValidator and an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class FindImgValidatorError implements Consumer<Throwable> {
    final FindPasswordPresenter presenter;

    FindImgValidatorError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onValidateImageResult(false, null, "");
    }
}
