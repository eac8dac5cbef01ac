/*
 * Prints the stack trace when the isValidateImage call fails and reports false for both the
 * succeed flag and the data, with an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class FindSendCodeError implements Consumer<Throwable> {

    final FindPasswordPresenter presenter;

    FindSendCodeError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onNeedValidateImageResult(false, false, "");
    }
}
